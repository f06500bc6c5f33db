/*
 * On a click in a review question row, passes the string captured at construction to the review
 * activity's showImageViewer, reached through the holder's adapter.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestReviewQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestReviewActivity;

public final class MockTestReviewClickListener implements View.OnClickListener {
    public final MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder viewHolder;
    public final String text;

    public MockTestReviewClickListener(MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MockTestReviewQuestionRecyclerAdapter.MockTestReviewQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        // The cast that follows assumes the review adapter's listener is a MockTestReviewActivity.
        // Any other listener throws ClassCastException, and a null listener reaches
        // showImageViewer as a null receiver and throws NullPointerException.
        String text = this.text;
        ((MockTestReviewActivity) viewHolder.adapter.listener).showImageViewer(
                text
        );
    }
}
