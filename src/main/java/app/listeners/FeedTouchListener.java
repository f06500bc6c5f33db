/*
 * On any touch, moves focus to the profile image and hides the comment cursor and keyboard. It
 * returns false so the touched view still receives the event.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class FeedTouchListener implements View.OnTouchListener {
    public final FeedActivity activity;

    public FeedTouchListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        FeedActivity feedActivity = this.activity;
        feedActivity.profileImage.requestFocus();
        feedActivity.commentText.setCursorVisible(false);
        feedActivity.hideKeyboard(view);
        return false;
    }
}
