package app.ui.listeners;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

/**
 * Same URL-only behaviour as FeedUrlModeCallback, for a second use site in the feed row.
 */
public final class FeedUrlModeCallbackAlt implements i.q.a.c {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;

    public FeedUrlModeCallbackAlt(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void a(i.q.a.b mode, String text) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        // Every mode except MODE_URL is ignored.
        if (mode.equals(i.q.a.b.MODE_URL)) {
            viewHolder.adapter.listener.openUrl(
                    text
            );
        }
    }
}
