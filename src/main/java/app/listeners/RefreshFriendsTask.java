/*
 * Rebinds the friends screen's follower adapter to the fragment's current followerItems list and
 * redraws it.
 */
package app.listeners;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;

public final class RefreshFriendsTask implements Runnable {

    public final FriendsFragment fragment;

    public RefreshFriendsTask(FriendsFragment friendsListFragment) {
        this.fragment = friendsListFragment;
    }

    @Override
    public final void run() {
        FriendsFragment fragment = this.fragment;
        FriendsRecyclerAdapter adapter = fragment.followerAdapter;
        adapter.friends = fragment.followerItems;
        // notifyDataSetChanged rebinds every row, which is needed because the adapter's list
        // reference was replaced rather than edited in place.
        adapter.notifyDataSetChanged();
    }
}
