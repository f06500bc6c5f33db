/*
 * Built for one comment row; on a tap it reads the comment's image URL and, when there is one,
 * asks the adapter's comment listener, as a FeedActivity, to open it.
 */
package app.main.core.adapter;

import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

/**
 * Opens a comment's image in the host's image viewer; comments without an image ignore the tap.
 */
public final class CommentImageClickListener implements View.OnClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;
   public final FeedData comment;

   public CommentImageClickListener(CommentListAdapter.CommentRecyclerViewHolder holder, FeedData comment) {
      this.holder = holder;
      this.comment = comment;
   }

   @Override
   public final void onClick(View view) {
      // The cast needs the adapter's comment listener to be a FeedActivity; any other
      // implementation throws ClassCastException here.
      if(this.comment.getImageUrl() != null) {
         ((FeedActivity) this.holder.adapter.commentListener).openImage(this.comment.getImageUrl());
      }
   }
}
