/*
 * A Runnable that points the suggested-friends adapter at the fragment's current suggestedItems
 * list and redraws every row, so the swap and redraw can be posted as one unit.
 */
package app.listeners;

import com.talsalin.beentrance.Adapter.FriendsPaginationAdapter;

public final class FriendsRefreshTask implements Runnable {
    public final FriendsFollowFragment fragment;

    public FriendsRefreshTask(FriendsFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FriendsPaginationAdapter adapter = this.fragment.suggestedAdapter;
        adapter.friends = this.fragment.suggestedItems;
        adapter.notifyDataSetChanged();
    }
}
