/*
 * Click listener on the coupon payment sheet that passes the tapped view to clickedTerms. It goes
 * through the fragment's activityListener, not the listener field that the BriviDex sheet uses.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.CouponPaymentActionSheetFragment;

/*Forwards the terms click to the activity listener*/
public final class CouponTermsClickListener implements View.OnClickListener {
    public final CouponPaymentActionSheetFragment fragment;

    public CouponTermsClickListener(CouponPaymentActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activityListener.clickedTerms(view);
    }
}
