/*
 * Hands the string given at construction to the mock-test activity's showImageViewer when its view
 * in a question row is clicked, with the same behaviour as the other mock-test image click
 * listener.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.MockTestActivity;

public final class MockTestActivityClickListenerAlt implements View.OnClickListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final String text;

    public MockTestActivityClickListenerAlt(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        // The adapter's listener is read and cast to MockTestActivity at click time. If that
        // adapter was built with a different listener type, the click fails with
        // ClassCastException.
        String text = this.text;
        ((MockTestActivity) viewHolder.adapter.listener).showImageViewer(
                text
        );
    }
}
