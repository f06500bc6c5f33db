package app.listeners;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;

/**
 * Runnable that swaps the adapter's list for the fragment's current following items and then
 * notifies the adapter.
 */
public final class FriendsListRefreshTask implements Runnable {
    public final FriendsFragment fragment;

    public FriendsListRefreshTask(FriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FriendsRecyclerAdapter followingAdapter = fragment.followingAdapter;
        // The adapter takes the fragment's list by reference, so later changes to followingItems
        // show up in it.
        followingAdapter.friends = fragment.followingItems;
        followingAdapter.notifyDataSetChanged();
    }
}
