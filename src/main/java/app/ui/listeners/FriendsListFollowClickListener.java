/*
 * Opens a user from a friends list row by passing the user's id and name to the adapter listener's
 * onUserClicked. This happens only when the user is followed and the list is not a followers list.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Model.FriendsListItem;

public final class FriendsListFollowClickListener implements View.OnClickListener {
   public final FriendsRecyclerAdapter.FriendsRecyclerViewHolder holder;
   public final FriendsListItem friendItem;

   public FriendsListFollowClickListener(FriendsRecyclerAdapter.FriendsRecyclerViewHolder holder, 
           FriendsListItem friendItem) {
      this.holder = holder;
      this.friendItem = friendItem;
   }

   @Override
   public final void onClick(View view) {
      FriendsRecyclerAdapter.FriendsRecyclerViewHolder holder = this.holder;
      FriendsListItem friendItem = this.friendItem;
      // In any other combination, such as a followers list or a user who is not followed, the tap
      // does nothing.
      if(friendItem.isFollowing() && !friendItem.isFollowersList()) {
         holder.adapter.listener.onUserClicked(friendItem.getUserId(), friendItem.getName());
      }

   }
}
