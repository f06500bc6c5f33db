/*
 * Sends the bound feed item to the adapter listener's onCommentsClicked when the view is clicked.
 * Holder and item are final, so the item reported is always the one passed in when this listener
 * was built.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

public final class FeedItemSecondaryClickListener implements View.OnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;
    public final FeedItem item;

    public FeedItemSecondaryClickListener(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder, FeedItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        FeedItem item = this.item;
        // The listener is resolved through holder and adapter on each click, so it uses whatever
        // listener the adapter holds then.
        viewHolder.adapter.listener.onCommentsClicked(
                item
        );
    }
}
