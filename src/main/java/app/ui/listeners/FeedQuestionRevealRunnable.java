/*
 * Ends a feed post's loading state when run, hiding the holder's progress bar and showing its
 * question layout; both views must already be bound on the holder.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

public final class FeedQuestionRevealRunnable implements Runnable {

	public final FeedPaginationAdapter.FeedRecyclerViewHolder holder;


	public FeedQuestionRevealRunnable(FeedPaginationAdapter.FeedRecyclerViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.progressBar.setVisibility(View.GONE);
		holder.questionLayout.setVisibility(View.VISIBLE);
	}
}
