package app.ui.listeners;

import com.daimajia.swipe.SwipeLayout;
import com.talsalin.beentrance.Adapter.NotificationRecyclerAdapter;

/**
 * Keeps at most one notification row swiped open across the list.
 */
public class NotificationSwipeListener implements SwipeLayout.k_2 {

	public final NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder;


	public NotificationSwipeListener(NotificationRecyclerAdapter.NotificationRecyclerViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void f(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

	}

	@Override
	public void e(SwipeLayout swipeLayout) {

	}

	@Override
	public void a(SwipeLayout swipeLayout) {
		// The previously open row is closed before this one is recorded, so the adapter tracks
		// only one open row.
		if (holder.adapter.openSwipeLayout != null) {
			holder.adapter.openSwipeLayout.b(true, true);
		}
		holder.adapter.openSwipeLayout = swipeLayout;
	}

	@Override
	public void d(SwipeLayout swipeLayout) {

	}

	@Override
	public void c(SwipeLayout swipeLayout) {

	}

	@Override
	public void b(SwipeLayout swipeLayout, float leftOffset, float topOffset) {

	}
}
