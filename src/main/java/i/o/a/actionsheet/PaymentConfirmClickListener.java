/*
 * Click listener on the payment confirmation sheet whose only effect is to dismiss the sheet; it
 * calls no listener and starts no request.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.PaymentConfirmActionSheetFragment;

public final class PaymentConfirmClickListener implements View.OnClickListener {
    public final PaymentConfirmActionSheetFragment fragment;

    public PaymentConfirmClickListener(PaymentConfirmActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
