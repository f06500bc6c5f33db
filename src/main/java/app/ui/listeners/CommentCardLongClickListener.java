/*
 * Forwards a long press on a comment row to that row's card view, so the card's own long-click
 * handling runs instead.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;

public final class CommentCardLongClickListener implements View.OnLongClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;

   public CommentCardLongClickListener(CommentListAdapter.CommentRecyclerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final boolean onLongClick(View view) {
      CommentListAdapter.CommentRecyclerViewHolder holder = this.holder;
      holder.itemCardView.performLongClick();
      // Returns false, so the press is reported as not consumed.
      return false;
   }
}
