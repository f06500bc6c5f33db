/*
 * When the row is tapped, passes the title string captured for a question row to the
 * MockTestReviewActivity's showImageViewer. The adapter's listener is cast to that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestReviewActivity;

public final class MockTestReviewTitleClickListener implements View.OnClickListener {
   public final MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder;
   public final String title;

   public MockTestReviewTitleClickListener(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder, String title) {
      this.holder = holder;
      this.title = title;
   }

   @Override
   public final void onClick(View view) {
      MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder = this.holder;
      // The title is captured once in the constructor, so changing what a row shows requires a new
      // listener.
      String title = this.title;
      ((MockTestReviewActivity) holder.adapter.listener).showImageViewer(title);
   }
}
