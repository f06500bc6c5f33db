package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

/**
 * Sends the bound feed item to onArticleClicked. It behaves the same as FeedItemClickListener2 but
 * is attached to another view.
 */
public final class FeedItemClickListenerAlt implements View.OnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;
    public final FeedItem item;

    public FeedItemClickListenerAlt(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder, FeedItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        FeedItem item = this.item;
        // The item is the one captured at bind time. The row is not looked up again when the click
        // happens.
        viewHolder.adapter.listener.onArticleClicked(
                item
        );
    }
}
