package app.ui.listeners;

import com.daimajia.swipe.SwipeLayout;
import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;

/**
 * Keeps at most one notification row swiped open across the list.
 */
public class NotificationSwipeListener implements SwipeLayout.SwipeListener {

	public final NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder;


	public NotificationSwipeListener(NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

	}

	@Override
	public void onClose(SwipeLayout swipeLayout) {

	}

	@Override
	public void onStartOpen(SwipeLayout swipeLayout) {
		// The previously open row is closed before this one is recorded, so the adapter tracks
		// only one open row.
		// A row opening again after it was closed does not close itself.
		if (holder.adapter.openSwipeLayout == swipeLayout) {
			holder.adapter.openSwipeLayout = null;
		}
		if (holder.adapter.openSwipeLayout != null) {
			holder.adapter.openSwipeLayout.close(true, true);
		}
		holder.adapter.openSwipeLayout = swipeLayout;
	}

	@Override
	public void onStartClose(SwipeLayout swipeLayout) {

	}

	@Override
	public void onOpen(SwipeLayout swipeLayout) {

	}

	@Override
	public void onHandRelease(SwipeLayout swipeLayout, float leftOffset, float topOffset) {

	}
}
