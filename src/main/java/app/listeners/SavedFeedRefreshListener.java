/*
 * On swipe-to-refresh, shows the spinner, resets the saved-feed screen's paging state, marks a
 * refresh in progress and reloads page 1.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalin.beentrance.SavedFeedActivity;

public final class SavedFeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SavedFeedActivity activity;

    public SavedFeedRefreshListener(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        SavedFeedActivity activity = this.activity;
        activity.swipeRefreshLayout.setRefreshing(true);
        // Clearing loadingMore and lastPageReached lets scrolling load further pages after the
        // reload.
        activity.loadingMore = false;
        activity.lastPageReached = false;
        activity.currentPage = 1;
        activity.refreshing = true;
        activity.loadFeeds(1);
    }
}
