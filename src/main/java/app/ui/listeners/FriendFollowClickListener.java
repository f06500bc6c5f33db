/*
 * Asks the adapter's listener to follow the user in a friends list row. If that user is already
 * followed, the tap does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FriendsPaginationAdapter;
import com.talsalin.beentrance.Model.FriendsListItem;

public final class FriendFollowClickListener implements View.OnClickListener {
   public final FriendsPaginationAdapter.FriendRecyclerViewHolder holder;
   public final FriendsListItem friendItem;

   public FriendFollowClickListener(FriendsPaginationAdapter.FriendRecyclerViewHolder holder, FriendsListItem friendItem) {
      this.holder = holder;
      this.friendItem = friendItem;
   }

   @Override
   public final void onClick(View view) {
      FriendsPaginationAdapter.FriendRecyclerViewHolder holder = this.holder;
      FriendsListItem friendItem = this.friendItem;
      // There is no unfollow path here, so a tap on an already followed user is ignored.
      if(!friendItem.isFollowing()) {
         holder.adapter.listener.onFollowClicked(friendItem.getUserId());
      }

   }
}
