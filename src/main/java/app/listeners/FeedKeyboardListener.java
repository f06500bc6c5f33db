/*
 * When the soft keyboard hides, hides the activity's return-to-top button, moves focus to the
 * profile image and hides the comment cursor; showing the keyboard changes nothing.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class FeedKeyboardListener implements KeyboardVisibilityEventListener {
    public final FeedActivity activity;

    public FeedKeyboardListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean isShown) {
        FeedActivity activity = this.activity;
        if (!isShown) {
            activity.returnToTop.setVisibility(View.GONE);
            // Focus moves off the comment box so it no longer looks active after the keyboard
            // closes.
            activity.profileImage.requestFocus();
            activity.commentText.setCursorVisible(false);
        }

    }
}
