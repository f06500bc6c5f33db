/*
 * Swipe-to-refresh handler for a FriendsFragment that drops the current follower and following
 * lists and reloads both.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class FeedRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final FriendsFragment fragment;

    @Override
    public final void onRefresh() {
        FriendsFragment friendsFragment = this.fragment;
        // The lists are reset before either load begins, so each load starts from an empty list.
        friendsFragment.followerItems = new ArrayList<>();
        friendsFragment.followingItems = new ArrayList<>();
        friendsFragment.loadFollowers();
        friendsFragment.loadFollowing();
    }

    public FeedRefreshListener2(FriendsFragment fragment) {
        this.fragment = fragment;
    }
}
