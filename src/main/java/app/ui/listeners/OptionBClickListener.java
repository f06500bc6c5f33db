/*
 * Handles a click on the second answer of a mock-test question. It checks radio B and clears A, C
 * and D, then records list entry 1 unless B's layout is already selected. The answer number sent
 * is one above the list index.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class OptionBClickListener implements View.OnClickListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final List options;
    public final MockTestQuestionData question;

    public OptionBClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, List options, MockTestQuestionData question) {
        this.viewHolder = viewHolder;
        this.options = options;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        List options = this.options;
        MockTestQuestionData question = this.question;
        // All four radios are written so B ends as the only checked one, even if another option
        // was checked before.
        viewHolder.optionARadio.setChecked(false);
        viewHolder.optionBRadio.setChecked(true);
        viewHolder.optionCRadio.setChecked(false);
        viewHolder.optionDRadio.setChecked(false);
        // A selected B layout means the answer is already recorded, so only the radios change.
        // Otherwise options.get(1) pairs with number 2, and options needs at least two entries or
        // get throws.
        if (!viewHolder.optionBLayout.isSelected()) {
            MockTestQuestionRecyclerAdapter.recordAnswer(
                    viewHolder.adapter,
                    (MockTestOptionData) options.get(1),
                    question,
                    2
            );
        }
    }
}
