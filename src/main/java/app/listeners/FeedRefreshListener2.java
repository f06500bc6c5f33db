package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

/**
 * Pull-to-refresh: clears both lists, then reloads followers and following.
 */
public final class FeedRefreshListener2 implements SwipeRefreshLayout.h_2 {
    public final FriendsListFragment fragment;

    @Override
    public final void a() {
        FriendsListFragment friendsFragment = this.fragment;
        // Fresh lists are assigned instead of clearing the old ones, so any earlier reference
        // keeps the old contents.
        friendsFragment.followerItems = new ArrayList<>();
        friendsFragment.followingItems = new ArrayList<>();
        friendsFragment.loadFollowers();
        friendsFragment.loadFollowing();
    }

    public FeedRefreshListener2(FriendsListFragment fragment) {
        this.fragment = fragment;
    }
}
