/*
 * Built for one comment row; keeps the author's UserData and on a tap passes that user's id and
 * name to FeedActivity.openUserProfile through the adapter's comment listener.
 */
package app.main.core.adapter;

import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;
import com.talsalin.beentrance.Model.UserData;

/**
 * Opens the profile of the comment's author.
 */
public final class CommentUserClickListener implements View.OnClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;
   public final FeedData comment;
   public final UserData user;

   public CommentUserClickListener(CommentListAdapter.CommentRecyclerViewHolder holder,
           FeedData comment, UserData user) {
      this.holder = holder;
      this.comment = comment;
      this.user = user;
   }

   /**
    * The adapter's comment listener must be a FeedActivity, or the cast in onClick throws
    * ClassCastException.
    */
   @Override
   public final void onClick(View view) {
      ((FeedActivity) this.holder.adapter.commentListener).openUserProfile(this.user.getId(), this.user.getName());
   }
}
