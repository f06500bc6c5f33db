package app.ui.listeners;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

/**
 * Text-mode callback for a feed row. It acts only on the URL mode of i.q.a.b.
 */
public final class FeedUrlModeCallback implements i.q.a.c {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;

    public FeedUrlModeCallback(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void a(i.q.a.b mode, String text) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        // Every mode other than MODE_URL is ignored. The text is passed on unchanged.
        if (mode.equals(i.q.a.b.MODE_URL)) {
            viewHolder.adapter.listener.openUrl(text);
        }
    }
}
