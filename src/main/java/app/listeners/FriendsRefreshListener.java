/*
 * Handles pull-to-refresh on the friend requests list by clearing the adapter, then fetching
 * again.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talsalin.beentrance.Adapter.FriendsRequestAdapter;

import java.util.ArrayList;

public final class FriendsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FriendsRequestFragment fragment;

    public FriendsRefreshListener(FriendsRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        FriendsRequestFragment fragment = this.fragment;
        FriendsRequestAdapter adapter = fragment.adapter;
        // Swapping in an empty list and notifying first removes the stale requests from the screen
        // before loadFriendsRequests runs.
        adapter.requests = new ArrayList<>();
        // notify the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
        fragment.loadFriendsRequests();
    }
}
