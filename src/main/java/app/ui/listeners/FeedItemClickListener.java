/*
 * Sends a tap on a feed row's options control to the adapter's listener. It passes the feed's id,
 * question and saved state, plus the holder's question-loaded flag and question id.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

public final class FeedItemClickListener implements View.OnClickListener {
   public final FeedPaginationAdapter.FeedRecyclerViewHolder holder;
   public final FeedItem feedItem;

   public FeedItemClickListener(FeedPaginationAdapter.FeedRecyclerViewHolder holder, FeedItem feedItem) {
      this.holder = holder;
      this.feedItem = feedItem;
   }

   @Override
   public final void onClick(View view) {
      FeedPaginationAdapter.FeedRecyclerViewHolder holder = this.holder;
      FeedItem feedItem = this.feedItem;
      // questionLoaded and questionId are read from the holder at the moment of the click, so they
      // show its state then, not when the listener was created.
      holder.adapter.listener.onOptionsClicked(feedItem.getFeedId(), feedItem.getFeedQuestion(), 
              holder.questionLoaded, feedItem.isSavedFeed(), holder.questionId);
   }
}
