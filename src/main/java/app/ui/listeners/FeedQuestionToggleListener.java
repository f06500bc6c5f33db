/*
 * Toggles a question view inside a feed post's question layout on each tap, using the holder's
 * pinned flag as shared state.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.FeedPaginationAdapter;

public final class FeedQuestionToggleListener implements View.OnClickListener {

	public final FeedPaginationAdapter.FeedRecyclerViewHolder holder;
	public final View mView;


	public FeedQuestionToggleListener(FeedPaginationAdapter.FeedRecyclerViewHolder holder, View view) {
		this.holder = holder;
		mView = view;
	}

	@Override
	public final void onClick(View v) {
		FeedPaginationAdapter.FeedRecyclerViewHolder tempHolder = holder;
		View tempView = mView;
		if (!tempHolder.pinned) {
			// The view must have no parent yet; adding one that is attached elsewhere throws
			// IllegalStateException.
			tempHolder.questionLayout.addView(tempView);
			tempHolder.pinned = true;
		} else {
			// Removal finds the view by questionViewId, so the added view must carry that id; if
			// it is absent, only the flag is reset.
			View v2 = tempHolder.questionLayout.findViewById(tempHolder.questionViewId);
			if (v2 != null) {
				tempHolder.questionLayout.removeView(v2);
			}
			tempHolder.pinned = false;
		}
	}
}
