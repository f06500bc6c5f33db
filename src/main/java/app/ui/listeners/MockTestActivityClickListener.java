/*
 * Opens the mock-test screen's image viewer with the string captured at construction when the
 * bound view in a question row is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestActivity;

public final class MockTestActivityClickListener implements View.OnClickListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final String text;

    public MockTestActivityClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        // The next step casts the adapter's listener to MockTestActivity, so this works only when
        // that activity is the adapter's listener. Any other listener type throws
        // ClassCastException on the click.
        String text = this.text;
        ((MockTestActivity) viewHolder.adapter.listener).showImageViewer(
                text
        );
    }
}
