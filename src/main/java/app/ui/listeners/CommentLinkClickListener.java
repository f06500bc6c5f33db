package app.ui.listeners;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;

import links.Callback;
import links.LinkMode;

/**
 * Link callback for comment text; only URL links are opened, other link modes are ignored.
 */
public final class CommentLinkClickListener implements Callback {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;

   public CommentLinkClickListener(CommentListAdapter.CommentRecyclerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onLinkClicked(LinkMode mode, String url) {
      CommentListAdapter.CommentRecyclerViewHolder holder = this.holder;
      if(mode.equals(LinkMode.MODE_URL)) {
         ((FeedActivity) holder.this$0.commentListener).openLink(url);
      }

   }
}
