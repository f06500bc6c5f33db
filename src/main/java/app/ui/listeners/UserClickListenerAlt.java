/*
 * Sends the captured user's id and name to onUserClicked on the adapter's listener when its view
 * in a feed row is clicked, with the same behaviour as the other user click listener.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.UserData;

public final class UserClickListenerAlt implements View.OnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;
    public final UserData user;

    public UserClickListenerAlt(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder, UserData user) {
        this.viewHolder = viewHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        UserData user = this.user;
        // getId and getName are called on each click rather than stored, so the listener always
        // reports the current state of the UserData passed to its constructor.
        viewHolder.adapter.listener.onUserClicked(
                user.getId(),
                user.getName()
        );
    }
}
