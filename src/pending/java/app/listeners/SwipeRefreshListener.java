package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh handler that restarts paging from page 1.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.h_2
{
    public final FeedFragment2 fragment;

    public SwipeRefreshListener(FeedFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void a()
    {
        // reset the paging state and reload the first page
        fragment.swipeRefreshLayout.setRefreshing(true);
        // All paging flags are reset before the load so the page-1 request is not skipped.
        fragment.isLoading = false;
        fragment.isLastPage = false;
        fragment.currentPage = 1;
        fragment.isRefreshing = true;
        fragment.loadFeed(1);
    }
}
