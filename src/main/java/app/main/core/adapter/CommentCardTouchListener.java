package app.main.core.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.Adapter.CommentListAdapter;

/**
 * Hands a touch on a comment card to the adapter's host, which takes the focus off the comment
 * box. Returns false so the card still handles the touch.
 */
public final class CommentCardTouchListener implements View.OnTouchListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;

   public CommentCardTouchListener(CommentListAdapter.CommentRecyclerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // The host takes the focus off the comment box on any touch of a card.
      this.holder.adapter.commentListener.itemTouched(view);
      // Not consuming the event keeps the card's clicks and scrolling working.
      return false;
   }
}
