/*
 * On a long press of a comment, opens an action sheet offering Delete and Edit, but only to the
 * comment's own author. The sheet is set up field by field with the comment's id, parent id and
 * text. The FeedActivity is both its context and its listener, so ActionSheetClickListener routes
 * Edit back to that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.ActionSheetFragment;
import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;
import com.talsalin.beentrance.Model.FeedData;

import java.util.ArrayList;

public final class CommentLongClickListener implements View.OnLongClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;
   public final FeedData feedData;

   public CommentLongClickListener(CommentListAdapter.CommentRecyclerViewHolder holder, FeedData feedData) {
      this.holder = holder;
      this.feedData = feedData;
   }

   @Override
   public final boolean onLongClick(View view) {
      CommentListAdapter.CommentRecyclerViewHolder holder = this.holder;
      FeedData feedData = this.feedData;
      // An id of -1 is rejected before the comparison, so it never matches a comment whose user id
      // is also -1.
      int currentUserId = holder.adapter.currentUserId;
      // Only the author of the comment gets the delete/edit sheet
      if(currentUserId != -1 && currentUserId == feedData.getUserId()) {
         FeedActivity activity = (FeedActivity) holder.adapter.commentListener;
         ActionSheetFragment sheet = new ActionSheetFragment();
         ArrayList<String> actions = new ArrayList<>();
         actions.add("Delete");
         actions.add("Edit");
         sheet.items = actions;
         sheet.feedId = feedData.getId();
         sheet.parentId = feedData.getParentId();
         sheet.context = activity;
         sheet.listener = activity;
         sheet.saved = false;
         sheet.feedText = feedData.getFeed();
         sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
      }

      // Returns false whether or not the sheet was shown, so the press is never reported as
      // consumed.
      return false;
   }
}
