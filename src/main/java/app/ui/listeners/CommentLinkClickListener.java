/*
 * Routes taps on auto-detected links in a comment to the FeedActivity, acting only on URL links
 * and ignoring every other link mode.
 */
package app.ui.listeners;

import com.talsalin.beentrance.Adapter.CommentListAdapter;
import com.talsalin.beentrance.FeedActivity;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkOnClickListener;

public final class CommentLinkClickListener implements AutoLinkOnClickListener {
   public final CommentListAdapter.CommentRecyclerViewHolder holder;

   public CommentLinkClickListener(CommentListAdapter.CommentRecyclerViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onAutoLinkTextClick(AutoLinkMode mode, String url) {
      CommentListAdapter.CommentRecyclerViewHolder holder = this.holder;
      // The adapter's comment listener must be a FeedActivity; the cast throws ClassCastException
      // otherwise.
      if(mode.equals(AutoLinkMode.MODE_URL)) {
         ((FeedActivity) holder.adapter.commentListener).openLink(url);
      }

   }
}
