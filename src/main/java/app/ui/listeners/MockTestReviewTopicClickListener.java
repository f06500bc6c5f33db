/*
 * When the row is tapped, passes the topic string captured for a question row to the
 * MockTestReviewActivity's showImageViewer. The adapter's listener is cast to that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestReviewActivity;

public final class MockTestReviewTopicClickListener implements View.OnClickListener {
   public final MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder;
   public final String topic;

   public MockTestReviewTopicClickListener(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder, String topic) {
      this.holder = holder;
      this.topic = topic;
   }

   @Override
   public final void onClick(View view) {
      MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder = this.holder;
      // The topic is captured once in the constructor, and the cast throws if the adapter's
      // listener is another type.
      String topic = this.topic;
      ((MockTestReviewActivity) holder.adapter.listener).showImageViewer(topic);
   }
}
