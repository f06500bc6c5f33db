/*
 * Handles a tap on a mock test category: the row gets the blue rounded background at once, and
 * after 200 ms either the test start or a subscribe prompt runs, depending on whether the category
 * is accessible. The host activity's refreshing flag is raised before posting, so later taps only
 * recolor the row until that flag is cleared.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import app.listeners.MockTestStartRunnable;
import app.listeners.ShowSubscribeDialogTask;
import com.talsalin.beentrance.Adapter.MockTestCategoryRecyclerAdapter;
import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.Model.MockTestCategoryData;
import com.talsalin.beentrance.R;

public final class MockTestCategoryClickListener implements View.OnClickListener {

	public final MockTestCategoryRecyclerAdapter.MockTestCategoryRecyclerViewHolder mHolder;
	public final MockTestCategoryData mCategory;



	public MockTestCategoryClickListener(MockTestCategoryRecyclerAdapter.MockTestCategoryRecyclerViewHolder holder, MockTestCategoryData category) {
		mHolder = holder;
		mCategory = category;
	}

	@Override
	public final void onClick(View v) {
		MockTestCategoryRecyclerAdapter.MockTestCategoryRecyclerViewHolder holder = mHolder;
		MockTestCategoryData category = mCategory;
		holder.mockCategoryItemLayout.setBackground(holder.adapter.context.getResources().getDrawable(R.drawable.bg_rounded_box_blue));

		if (category.isAccessible()) {
			RelativeLayout layout = holder.mockCategoryItemLayout;
			// The adapter's listener is cast to MockTestCategoryActivity, so the adapter must be
			// given that activity as its listener.
			MockTestCategoryActivity activity = (MockTestCategoryActivity) holder.adapter.listener;
			// guards against handling repeated taps
			if (!activity.refreshing) {
				activity.refreshing = true;
				// The Handler binds to the looper of the thread running onClick, the main thread
				// for clicks, so the runnable also runs there.
				new Handler().postDelayed(new MockTestStartRunnable(activity, layout, category), 200L);
			}
		} else {
			RelativeLayout layout = holder.mockCategoryItemLayout;
			MockTestCategoryActivity activity = (MockTestCategoryActivity) holder.adapter.listener;
			if (!activity.refreshing) {
				activity.refreshing = true;
				new Handler().postDelayed(new ShowSubscribeDialogTask(activity, layout), 200L);
			}
		}
	}
}
