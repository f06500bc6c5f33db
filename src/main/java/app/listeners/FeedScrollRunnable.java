/*
 * Runnable that calls fullScroll with direction constant 130 on the held FeedActivity's nested
 * scroll view each time it runs.
 */
package app.listeners;

import com.talsalin.beentrance.FeedActivity;

public final class FeedScrollRunnable implements Runnable {
    public final FeedActivity feedActivity;
    @Override
    public final void run() {
        feedActivity.nestedScrollView.fullScroll(130);
    }

    public FeedScrollRunnable(FeedActivity feedActivity) {
        this.feedActivity = feedActivity;
    }
}
