/*
 * Opens a new FeedActivity for replying to a comment. It passes the comment's author, the
 * comment's id as parentId and a replyType flag. Nothing happens while the adapter is showing
 * replies.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

public final class CommentReplyButtonClickListener implements View.OnClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;
   public final FeedData feedData;

   public CommentReplyButtonClickListener(CommentListAdapter.CommentRecyclerViewHolder holder, 
           FeedData feedData) {
      this.holder = holder;
      this.feedData = feedData;
   }

   @Override
   public final void onClick(View view) {
      CommentListAdapter.CommentRecyclerViewHolder holder = this.holder;
      FeedData feedData = this.feedData;
      CommentListAdapter adapter = holder.adapter;
      if(!adapter.showReplies) {
         FeedActivity activity = (FeedActivity) adapter.commentListener;
         Intent intent = new Intent(activity, FeedActivity.class);
         intent.putExtra("feedUser", feedData.getUserData());
         intent.putExtra("parentId", feedData.getId());
         intent.putExtra("replyType", true);
         // Request code 10265 lets the calling activity pick this result out in its
         // onActivityResult.
         activity.startActivityForResult(intent, 10265);
      }

   }
}
