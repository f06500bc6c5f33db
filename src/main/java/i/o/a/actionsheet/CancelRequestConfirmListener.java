package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.CancelRequestActionSheetFragment;

/**
 * Closes the sheet, then passes userId to the listener to confirm the request.
 */
public final class CancelRequestConfirmListener implements View.OnClickListener {
    public final CancelRequestActionSheetFragment fragment;

    public CancelRequestConfirmListener(CancelRequestActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
        // Runs after the sheet is closed, so the listener acts once the sheet is gone.
        this.fragment.listener.onCancelRequestConfirmed(this.fragment.userId);
    }
}
