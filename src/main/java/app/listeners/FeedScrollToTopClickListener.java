/*
 * Returns the feed view's nested scroll view to the top when the attached button is clicked.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.FeedView;

public final class FeedScrollToTopClickListener implements View.OnClickListener {
    private final FeedView view;

    @Override
    public final void onClick(View view) {
        FeedView feedView = this.view;
        feedView.nestedScrollView.fullScroll(33);
        // Runs after fullScroll, so the final animated target is offset (0, 0).
        feedView.nestedScrollView.smoothScrollTo(0, 0);
    }

    public FeedScrollToTopClickListener(FeedView feedView) {
        this.view = feedView;
    }
}
