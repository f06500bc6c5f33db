/*
 * Opens an options action sheet for one reviewed mock test question. Every tap creates a new sheet
 * and stores it in the activity's optionsSheet field. The sheet gets the activity as its listener
 * and the question data, then is shown through the activity's fragment manager.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.ActionSheet.MockTestOptionsActionSheetFragment;
import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestReviewActivity;
import com.talsalin.beentrance.Model.MockTestQuestionData;

public final class MockTestOptionsClickListener implements View.OnClickListener {
   public final MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder;
   public final MockTestQuestionData questionData;

   public MockTestOptionsClickListener(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder, MockTestQuestionData questionData) {
      this.holder = holder;
      this.questionData = questionData;
   }

   @Override
   public final void onClick(View view) {
      MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder holder = this.holder;
      MockTestQuestionData question = this.questionData;
      // The adapter's listener must be a MockTestReviewActivity; the cast throws
      // ClassCastException otherwise.
      MockTestReviewActivity activity = (MockTestReviewActivity) holder.adapter.listener;
      MockTestOptionsActionSheetFragment sheetFragment = new MockTestOptionsActionSheetFragment();
      activity.optionsSheet = sheetFragment;
      sheetFragment.listener = activity;
      sheetFragment.question = question;
      // The tag is read back through activity.optionsSheet, which at this point is the sheet just
      // created.
      sheetFragment.show(activity.getSupportFragmentManager(), activity.optionsSheet.getTag());
   }
}
