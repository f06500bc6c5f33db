/*
 * Routes a click on a feed row to the speciality callback, reached through the holder's adapter at
 * click time rather than stored here.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

/**
 * Passes the bound feed item to the listener's onSpecialityClicked when the view is clicked.
 */
public final class FeedItemHandlerListener implements View.OnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;
    public final FeedItem item;

    public FeedItemHandlerListener(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder, FeedItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        FeedItem item = this.item;
        // A listener replaced on the adapter after binding is picked up, because it is read on
        // every click. If the adapter's listener is null when the click arrives, this line throws
        // NullPointerException.
        viewHolder.adapter.listener.onSpecialityClicked(
                item
        );
    }
}
