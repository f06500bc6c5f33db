/*
 * When the row is tapped, passes the label string captured for a question row to the
 * MockTestReviewActivity's showImageViewer. The adapter's listener is cast to that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestReviewActivity;

public final class MockTestReviewLabelClickListener implements View.OnClickListener {
   public final MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder;
   public final String label;

   public MockTestReviewLabelClickListener(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder, String label) {
      this.holder = holder;
      this.label = label;
   }

   @Override
   public final void onClick(View view) {
      MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder = this.holder;
      // The label is fixed when the listener is built, so a rebound row needs a new listener to
      // show a different one.
      String label = this.label;
      ((MockTestReviewActivity) holder.adapter.listener).showImageViewer(label);
   }
}
