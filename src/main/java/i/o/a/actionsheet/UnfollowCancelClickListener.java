/*
 * Click listener for the unfollow sheet's cancel control. It only dismisses the sheet, while
 * UnfollowConfirmClickListener also reports the userId to the listener.
 */
package i.o.a.actionsheet;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.UnfollowActionSheetFragment;

public final class UnfollowCancelClickListener implements View.OnClickListener {
    public final UnfollowActionSheetFragment fragment;

    public UnfollowCancelClickListener(UnfollowActionSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }
}
