/*
 * Passes a friend request's id to the adapter listener's onRequestAccepted when the accept control
 * is tapped, without checking the request's state first.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FriendsRequestAdapter;
import com.talsalin.beentrance.Model.FriendsRequestItem;

public final class FriendRequestAcceptClickListener implements View.OnClickListener {
   public final FriendsRequestAdapter.FriendsRecyclerViewHolder holder;
   public final FriendsRequestItem requestItem;

   public FriendRequestAcceptClickListener(FriendsRequestAdapter.FriendsRecyclerViewHolder holder, 
           FriendsRequestItem requestItem) {
      this.holder = holder;
      this.requestItem = requestItem;
   }

   @Override
   public final void onClick(View view) {
      FriendsRequestAdapter.FriendsRecyclerViewHolder holder = this.holder;
      FriendsRequestItem requestItem = this.requestItem;
      // The request id, not the requesting user's id, identifies what is accepted, and the same id
      // is sent on every tap.
      holder.adapter.listener.onRequestAccepted(requestItem.getRequestId());
   }
}
