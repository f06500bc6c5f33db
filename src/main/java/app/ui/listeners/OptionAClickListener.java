/*
 * Handles a click on the first answer of a mock-test question. It checks radio A and clears B to
 * D, then records list entry 0 as the answer unless A's layout is already selected. The number
 * passed to recordAnswer is the one-based position, 1 for list index 0.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class OptionAClickListener implements View.OnClickListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final List options;
    public final MockTestQuestionData question;

    public OptionAClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, List options, MockTestQuestionData question) {
        this.viewHolder = viewHolder;
        this.options = options;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        List options = this.options;
        MockTestQuestionData question = this.question;
        // Setting all four radios here leaves A as the only checked one, whatever the previous
        // state was.
        viewHolder.optionARadio.setChecked(true);
        viewHolder.optionBRadio.setChecked(false);
        viewHolder.optionCRadio.setChecked(false);
        viewHolder.optionDRadio.setChecked(false);
        // The layout's selected state gates recording, so clicking an already selected A updates
        // only the radios. options must hold at least one element, and that element must be a
        // MockTestOptionData, or get or the cast throws.
        if (!viewHolder.optionALayout.isSelected()) {
            MockTestQuestionRecyclerAdapter.recordAnswer(
                    viewHolder.adapter,
                    (MockTestOptionData) options.get(0),
                    question,
                    1
            );
        }
    }
}
