/*
 * Click listener for the cancel-request sheet's dismiss control. It only closes the sheet and,
 * unlike CancelRequestConfirmListener, never calls the fragment's listener.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.CancelRequestActionSheetFragment;

public final class CancelRequestClickListener implements View.OnClickListener {
    public final CancelRequestActionSheetFragment fragment;

    public CancelRequestClickListener(CancelRequestActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
