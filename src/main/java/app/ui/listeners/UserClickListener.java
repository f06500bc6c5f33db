/*
 * Reports a tap on a user in a feed row by passing that user's id and name to the adapter
 * listener's onUserClicked.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.UserData;

public final class UserClickListener implements View.OnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;
    public final UserData user;

    public UserClickListener(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder, UserData user) {
        this.viewHolder = viewHolder;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        UserData user = this.user;
        // Both values are read from the user at click time, so if that object changes after
        // binding, the newer values are sent. A null user throws here.
        viewHolder.adapter.listener.onUserClicked(
                user.getId(),
                user.getName()
        );
    }
}
