/*
 * Lets another view act as the like control: each tap is replayed on the holder's like button
 * through callOnClick, so the button's own click handling toggles the like.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

public final class FeedLikeClickListener implements View.OnClickListener {

	public final FeedPaginationAdapter.FeedRecyclerViewHolder holder;


	public FeedLikeClickListener(FeedPaginationAdapter.FeedRecyclerViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		holder.likeButton.callOnClick();
	}
}
