package app.listeners;

import android.view.View;

/**
 * Scrolls the feed's nested scroll view down.
 */
public final class NestedScrollTask implements Runnable {
    public final FeedCommentCallback holder;


    @Override
    public final void run() {
        FeedCommentCallback callback = this.holder;
        callback.activity.nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    public NestedScrollTask(FeedCommentCallback holder) {
        this.holder = holder;
    }
}
