/*
 * Filters auto-link taps in a feed row, so only text tapped in URL mode is handed to the adapter
 * listener's onLinkClicked.
 */
package app.ui.listeners;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

/**
 * Text-mode callback for a feed row. It acts only on the URL mode of AutoLinkMode.
 */
public final class FeedUrlModeCallback implements com.luseen.autolinklibrary.AutoLinkOnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;

    public FeedUrlModeCallback(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAutoLinkTextClick(com.luseen.autolinklibrary.AutoLinkMode mode, String text) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        // Taps in any other mode are dropped without effect. The tapped text reaches onLinkClicked
        // unchanged, and a null mode would throw here because equals is called on it.
        if (mode.equals(com.luseen.autolinklibrary.AutoLinkMode.MODE_URL)) {
            viewHolder.adapter.listener.onLinkClicked(text);
        }
    }
}
