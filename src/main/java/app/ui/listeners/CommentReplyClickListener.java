/*
 * Starts a reply to a given user by passing that user's id and name to the FeedActivity's
 * onReplyClicked, but only for comments that have no mentor reply.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.UserData;

public final class CommentReplyClickListener implements View.OnClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;
   public final FeedData feedData;
   public final UserData userData;

   public CommentReplyClickListener(CommentListAdapter.CommentRecyclerViewHolder holder, 
           FeedData feedData, UserData userData) {
      this.holder = holder;
      this.feedData = feedData;
      this.userData = userData;
   }

   @Override
   public final void onClick(View view) {
      CommentListAdapter.CommentRecyclerViewHolder holder = this.holder;
      FeedData feedData = this.feedData;
      UserData userData = this.userData;
      // The id and name come from the separately supplied userData, not from the comment, so they
      // are whatever the caller passed. A non-null mentor reply turns the tap into a no-op.
      if(feedData.getMentorReply() == null) {
         int userId = userData.getId();
         String username = userData.getName();
         ((FeedActivity) holder.adapter.commentListener).onReplyClicked(userId, username);
      }

   }
}
