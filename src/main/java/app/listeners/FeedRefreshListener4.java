/*
 * On swipe-to-refresh, resets the feed view's paging state and reloads from page 1.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalin.beentrance.FeedView;

public final class FeedRefreshListener4 implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedView feedView;

    public FeedRefreshListener4(FeedView feedView) {
        this.feedView = feedView;
    }

    @Override
    public final void onRefresh() {
        FeedView feedView = this.feedView;
        // Clearing loadingMore and reachedLastPage lets scrolling fetch further pages again after
        // this reload.
        feedView.loadingMore = false;
        feedView.reachedLastPage = false;
        feedView.currentPage = 1;
        feedView.initialLoad = true;
        feedView.loadFeeds(1);
    }
}
