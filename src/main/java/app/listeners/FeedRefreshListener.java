/*
 * Handles swipe-to-refresh on the friends/follow fragment. While a search is active, it clears the
 * suggestions and reruns the search with the current query text; otherwise it refreshes
 * everything.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FriendsFollowFragment fragment;
    public FeedRefreshListener(FriendsFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        FriendsFollowFragment friendsFollowFragment = this.fragment;

        if (friendsFollowFragment.searchView.searchActive) {
            // Cleared before the search reruns, so the old results are dropped.
            friendsFollowFragment.suggestedAdapter.clear();
            String search = friendsFollowFragment.searchView.getSearchEditText().getText().toString();
            friendsFollowFragment.searchUsers(search);
        } else {
            friendsFollowFragment.refreshAll();
        }
    }
}
