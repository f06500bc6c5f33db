/*
 * Click listener on the unfollow sheet's confirm control. userId is read from the fragment after
 * dismiss() runs, so the listener gets whatever value that field holds at tap time.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.UnfollowActionSheetFragment;

/**
 * Closes the sheet, then passes userId to the listener's onUnfollowConfirmed.
 */
public final class UnfollowConfirmClickListener implements View.OnClickListener {
    public final UnfollowActionSheetFragment fragment;

    public UnfollowConfirmClickListener(UnfollowActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
        this.fragment.listener.onUnfollowConfirmed(this.fragment.userId);
    }
}
