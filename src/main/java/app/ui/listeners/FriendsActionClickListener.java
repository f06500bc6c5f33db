/*
 * Picks one action for a friends list row's button by checking the item's flags in order. A
 * pending request is cancelled, a user who is not followed is followed, and a followed user is
 * unfollowed only outside a followers list.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FriendsRecyclerAdapter;
import com.talsalin.beentrance.Model.FriendsListItem;

public final class FriendsActionClickListener implements View.OnClickListener {
   public final FriendsRecyclerAdapter.FriendsRecyclerViewHolder holder;
   public final FriendsListItem friendItem;

   public FriendsActionClickListener(FriendsRecyclerAdapter.FriendsRecyclerViewHolder holder, 
           FriendsListItem friendItem) {
      this.holder = holder;
      this.friendItem = friendItem;
   }

   @Override
   public final void onClick(View view) {
      FriendsRecyclerAdapter.FriendsRecyclerViewHolder holder = this.holder;
      FriendsListItem friendItem = this.friendItem;
      // Requested is checked first, so a requested item never reaches follow, even when it is also
      // not followed.
      if(friendItem.isRequested()) {
         holder.adapter.listener.onCancelRequestClicked(friendItem.getUserId(), friendItem.getName(), friendItem.getProfileImageUrl());
      } else if(!friendItem.isFollowing()) {
         holder.adapter.listener.onFollowClicked(friendItem.getUserId());
      } else if(!friendItem.isFollowersList()) {
         holder.adapter.listener.onUnfollowClicked(friendItem.getUserId(), friendItem.getName(), friendItem.getProfileImageUrl());
      }

   }
}
