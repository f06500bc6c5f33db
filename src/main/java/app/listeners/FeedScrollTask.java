/*
 * Jumps the FeedActivity's nestedScrollView to its bottom; 130 is View.FOCUS_DOWN, which makes
 * fullScroll go to the end of the content.
 */
package app.listeners;

import com.talsalin.beentrance.FeedActivity;

/**
 * Scrolls the feed's nested scroll view downwards.
 */
public final class FeedScrollTask implements Runnable {
    public final FeedActivity activity;

    public FeedScrollTask(final FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.nestedScrollView.fullScroll(130);
    }
}
