/*
 * Forwards a tap on a feed ad to the pagination adapter's listener, passing the item's ad link to
 * onUrlOpened; that listener must be set before the first tap.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

public final class FeedAdClickListener implements View.OnClickListener {

	public final FeedPaginationAdapter.AdViewHolder holder;
	public final FeedItem item;


	public FeedAdClickListener(FeedPaginationAdapter.AdViewHolder holder, FeedItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		holder.adapter.listener.onUrlOpened(item.getAdLink());
	}
}
