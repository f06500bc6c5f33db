package app.listeners;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;

public final class RefreshFriendsTask implements Runnable {

    public final FriendsListFragment fragment;

    public RefreshFriendsTask(FriendsListFragment friendsListFragment) {
        this.fragment = friendsListFragment;
    }

    @Override
    public final void run() {
        // Assigns the current follower list and notifies the adapter; a later change to
        // followerItems needs another run to show.
        FriendsListFragment fragment = this.fragment;
        FriendsRecyclerAdapter adapter = fragment.followersAdapter;
        adapter.friends = fragment.followerItems;
        adapter.a_4.b();
    }
}
