/*
 * Points the fragment's requested-friends adapter at the fragment's requestedItems list and tells
 * it to redraw.
 */
package app.listeners;

public final class FriendsRefreshRunnable implements Runnable {
    public final FriendsFollowFragment host;

    public FriendsRefreshRunnable(FriendsFollowFragment host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FriendsFollowFragment host = this.host;
        // Assignment shares the list object, so the adapter and fragment hold the same list.
        host.requestedAdapter.friends = host.requestedItems;
        host.requestedAdapter.notifyDataSetChanged();
    }
}
