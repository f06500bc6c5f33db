/*
 * Runnable that ends the feed's loading state for the given activity, hiding its progress bar and
 * showing its question layout in one step.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedActivity;

public final class FeedProgressRunnable implements Runnable {
    public final FeedActivity activity;

    public FeedProgressRunnable(FeedActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.questionLayout.setVisibility(View.VISIBLE);
    }
}
