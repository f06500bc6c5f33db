/*
 * Closes the feed screen by finishing its activity whenever the bound view is clicked.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedView;

public final class FeedCloseClickListener implements View.OnClickListener {
    public final FeedView activity;

    public FeedCloseClickListener(FeedView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
