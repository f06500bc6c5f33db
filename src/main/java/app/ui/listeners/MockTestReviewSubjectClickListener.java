/*
 * When the row is tapped, hands the subject string captured for a question row to the
 * MockTestReviewActivity's showImageViewer. The adapter's listener is cast to that activity.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestReviewActivity;

public final class MockTestReviewSubjectClickListener implements View.OnClickListener {
   public final MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder;
   public final String subject;

   public MockTestReviewSubjectClickListener(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder, String subject) {
      this.holder = holder;
      this.subject = subject;
   }

   @Override
   public final void onClick(View view) {
      MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder = this.holder;
      // The subject is fixed at construction, and a listener that is not a MockTestReviewActivity
      // makes the cast throw.
      String subject = this.subject;
      ((MockTestReviewActivity) holder.adapter.listener).showImageViewer(subject);
   }
}
