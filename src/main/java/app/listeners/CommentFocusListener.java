/*
 * Puts the feed screen's comment field into editing mode when its view is clicked. The field takes
 * focus and shows its cursor, the soft keyboard is requested, and a FeedScrollTask for the same
 * activity is scheduled. All the state it touches lives on the held FeedActivity.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.FeedActivity;

public final class CommentFocusListener implements View.OnClickListener {
    public final FeedActivity activity;

    public CommentFocusListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FeedActivity activity = this.activity;
        // Focus is requested first because showSoftInput opens a keyboard only for the view that
        // currently has focus.
        activity.commentText.requestFocus();
        activity.commentText.setCursorVisible(true);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(activity.commentText, InputMethodManager.SHOW_IMPLICIT);
        // A Handler built with no arguments binds to the looper of the calling thread, here the UI
        // thread running the click, so the scroll task runs there 300 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new FeedScrollTask(activity), 300L);
    }
}
