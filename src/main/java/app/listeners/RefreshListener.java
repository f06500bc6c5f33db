package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener that resets the paging state
 * and reloads the first page of the feed.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FeedFragment fragment;

    public RefreshListener(final FeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the paging flags before loading page 1, so a load already running cannot append to
     * the list or stop paging.
     */
    @Override
    public final void onRefresh() {
        final FeedFragment fragment = this.fragment;
        fragment.isLoadingMore = false;
        fragment.isLastPage = false;
        fragment.currentPage = 1;
        fragment.isReloading = true;
        fragment.loadFeeds(1);
    }
}
