/*
 * Opens the image viewer for the stored topic string on a tap, by casting the question adapter's
 * listener to MockTestActivity, so that activity must be the adapter's listener.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestActivity;

public final class MockTestLinkClickListener implements View.OnClickListener {

	public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder mHolder;
	public final String mTopic;


	public MockTestLinkClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder, String topic) {
		mHolder = holder;
		mTopic = topic;
	}

	@Override
	public final void onClick(View v) {
		((MockTestActivity) mHolder.adapter.listener).showImageViewer(mTopic);
	}
}
