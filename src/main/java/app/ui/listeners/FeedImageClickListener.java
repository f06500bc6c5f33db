/*
 * Reports a tap on a feed post's image to the pagination adapter's listener along with the image
 * URL.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;
import com.talsalin.beentrance.Model.FeedItem;

public final class FeedImageClickListener implements View.OnClickListener {

	public final FeedPaginationAdapter.FeedRecyclerViewHolder mHolder;
	public final FeedItem mItem;


	public FeedImageClickListener(FeedPaginationAdapter.FeedRecyclerViewHolder holder, FeedItem item) {
		mHolder = holder;
		mItem = item;
	}

	@Override
	public final void onClick(View v) {
		FeedPaginationAdapter.FeedRecyclerViewHolder holder = mHolder;
		FeedItem item = mItem;
		// Posts with no image URL do nothing, so onImageClicked is never called with null.
		if (item.getFeedImageUrl() != null) {
			holder.adapter.listener.onImageClicked(item.getFeedImageUrl());
		}
	}
}
