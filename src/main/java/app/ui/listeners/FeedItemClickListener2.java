/*
 * Forwards a click on a feed row to the adapter's listener as an article click. The holder and
 * item are final and fixed at construction, so a row that is rebound needs a new instance, or the
 * click reports the earlier item.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

public final class FeedItemClickListener2 implements View.OnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;
    public final FeedItem item;

    public FeedItemClickListener2(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder, FeedItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        FeedItem item = this.item;
        // The listener is looked up through the holder and its adapter on each click, so it is
        // whichever listener the adapter holds at that moment.
        viewHolder.adapter.listener.onArticleClicked(
                item
        );
    }
}
