/*
 * Opens the image viewer for the stored topic string when tapped, by casting the question
 * adapter's listener to MockTestActivity; the adapter must therefore be given that activity as its
 * listener.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestActivity;

public final class MockTestChapterClickListener implements View.OnClickListener {

	public final String mTopic;
	public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder mHolder;


	public MockTestChapterClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder holder, String topic) {
		mHolder = holder;
		mTopic = topic;
	}

	@Override
	public final void onClick(View v) {
		((MockTestActivity) mHolder.adapter.listener).showImageViewer(mTopic);
	}
}
