/*
 * When the comment view is touched, this focuses the comment field and shows its cursor. It then
 * posts FeedScrollRunnable2 to run 300 ms later.
 */
package app.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class CommentTouchListener implements View.OnTouchListener {
    public final FeedActivity activity;

    public CommentTouchListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        FeedActivity activity = this.activity;
        activity.commentText.requestFocus();
        activity.commentText.setCursorVisible(true);
        new Handler().postDelayed(new FeedScrollRunnable2(activity), 300L);
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
