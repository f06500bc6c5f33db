/*
 * Runnable that scrolls the nestedScrollView of the activity held by a FeedCommentCallback down to
 * its end.
 */
package app.listeners;

import android.view.View;

public final class NestedScrollTask implements Runnable {
    public final FeedCommentCallback callback;


    @Override
    public final void run() {
        FeedCommentCallback callback = this.callback;
        callback.activity.nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    public NestedScrollTask(FeedCommentCallback callback) {
        this.callback = callback;
    }
}
