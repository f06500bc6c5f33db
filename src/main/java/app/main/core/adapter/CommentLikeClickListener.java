/*
 * Flips the like of one comment. It reads the current state and count, paints the like text, and
 * writes the new count and state through CommentListAdapter.updateVote. It then sends an up or
 * down vote, and if the call is refused or fails, it calls updateVote again with the saved values.
 */
package app.main.core.adapter;

import android.graphics.Color;
import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.Model.BasicResponse;
import com.talsalin.beentrance.Model.FeedData;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Likes or unlikes a comment. The row shows the new state at once and goes back to the old one if
 * the server does not take the vote.
 */
public final class CommentLikeClickListener implements View.OnClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;
   public final FeedData comment;
   public final int likedColor;
   public final int position;

   public CommentLikeClickListener(CommentListAdapter.CommentRecyclerViewHolder holder, FeedData comment,
           int likedColor, int position) {
      this.holder = holder;
      this.comment = comment;
      this.likedColor = likedColor;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      final CommentListAdapter adapter = this.holder.adapter;
      // A null liked flag counts as not liked, so the first tap on such a comment votes up.
      final boolean wasLiked = this.comment.getLiked() != null && this.comment.getLiked();
      final int votes = this.comment.getUpVote();
      // For example, 5 votes while liked gives 4 and unliked; 5 votes while not liked gives 6 and
      // liked.
      final int newVotes = wasLiked ? votes - 1 : votes + 1;

      this.holder.like.setTextColor(wasLiked ? Color.GRAY : this.likedColor);
      CommentListAdapter.updateVote(adapter, newVotes, !wasLiked, this.position);

      HashMap<String, String> data = new HashMap<>();
      data.put("feed_id", this.comment.getId() + "");
      // The request matches the state before the tap: a liked comment gets a down vote, and any
      // other comment gets an up vote.
      Call<BasicResponse> call = wasLiked
              ? adapter.apiService.downVoteFeed("Bearer " + adapter.authToken, data)
              : adapter.apiService.upVoteFeed("Bearer " + adapter.authToken, data);
      call.enqueue(new Callback<BasicResponse>() {
         @Override
         public void onResponse(Call<BasicResponse> call, Response<BasicResponse> response) {
            // Anything but an accepted vote puts the count and the state back.
            if(!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
               // votes, wasLiked and position are the values captured at tap time, so this puts
               // back exactly the count and state the row held before the tap.
               CommentListAdapter.updateVote(adapter, votes, wasLiked, position);
            }
         }

         @Override
         public void onFailure(Call<BasicResponse> call, Throwable t) {
            CommentListAdapter.updateVote(adapter, votes, wasLiked, position);
         }
      });
   }
}
