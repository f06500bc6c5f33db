package app.listeners;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;

/**
 * Runnable that swaps the adapter's list for the fragment's current following items and then calls
 * b() on the adapter's a_4 member.
 */
public final class FriendsListRefreshTask implements Runnable {
    public final FriendsListFragment fragment;

    public FriendsListRefreshTask(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FriendsRecyclerAdapter followingAdapter = fragment.followingAdapter;
        // The adapter takes the fragment's list by reference, so later changes to followingItems
        // show up in it.
        followingAdapter.friends = fragment.followingItems;
        followingAdapter.a_4.b();
    }
}
