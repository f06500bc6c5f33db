/*
 * Pull-to-refresh handler that restarts FeedFragment2's paging: it resets the shared paging fields
 * to page 1 and flags a refresh before calling loadFeed(1), so loading starts from the reset
 * state.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final FeedFragment2 fragment;

    public SwipeRefreshListener(FeedFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh()
    {
        // reset the paging state and reload the first page
        fragment.swipeRefresh.setRefreshing(true);
        fragment.loading = false;
        fragment.lastPageReached = false;
        fragment.currentPage = 1;
        fragment.refreshRequested = true;
        fragment.loadFeed(1);
    }
}
