/*
 * Takes focus off the comment box, hides the keyboard and brings the feed back to its top on
 * click.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class FeedFocusClickListener implements View.OnClickListener {
    public final FeedActivity activity;

    public FeedFocusClickListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FeedActivity activity = this.activity;
        activity.profileImage.requestFocus();
        activity.commentText.setCursorVisible(false);
        activity.hideKeyboard(view);
        // 33 is View.FOCUS_UP, so fullScroll jumps to the top; smoothScrollTo(0, 0) then aims at
        // the same origin.
        activity.nestedScrollView.fullScroll(33);
        activity.nestedScrollView.smoothScrollTo(0, 0);
    }
}
