/*
 * Applies the same URL-only filter as the other feed auto-link callback. A tap whose mode is
 * MODE_URL passes its text to the adapter listener's onLinkClicked, and taps in any other mode do
 * nothing.
 */
package app.ui.listeners;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

public final class FeedUrlModeCallbackAlt implements com.luseen.autolinklibrary.AutoLinkOnClickListener {
    public final FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder;

    public FeedUrlModeCallbackAlt(FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onAutoLinkTextClick(com.luseen.autolinklibrary.AutoLinkMode mode, String text) {
        FeedPaginationAdapter.FeedRecyclerViewHolder viewHolder = this.viewHolder;
        // equals is invoked on mode itself, so a null mode from the library would throw
        // NullPointerException rather than be ignored.
        if (mode.equals(com.luseen.autolinklibrary.AutoLinkMode.MODE_URL)) {
            viewHolder.adapter.listener.onLinkClicked(
                    text
            );
        }
    }
}
