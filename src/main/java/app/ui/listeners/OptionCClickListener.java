/*
 * Handles a click on the third answer of a mock-test question. It checks radio C and clears A, B
 * and D, then records list entry 2 with number 3 unless C's layout is already selected.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class OptionCClickListener implements View.OnClickListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final List options;
    public final MockTestQuestionData question;

    public OptionCClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, List options, MockTestQuestionData question) {
        this.viewHolder = viewHolder;
        this.options = options;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        List options = this.options;
        MockTestQuestionData question = this.question;
        // Writing all four radios leaves C as the only checked one, whatever the earlier state.
        viewHolder.optionARadio.setChecked(false);
        viewHolder.optionBRadio.setChecked(false);
        viewHolder.optionCRadio.setChecked(true);
        viewHolder.optionDRadio.setChecked(false);
        // When the C layout is already selected, recording is skipped and only the radios change.
        // Otherwise options must have at least three entries, with entry 2 a MockTestOptionData,
        // or get or the cast throws.
        if (!viewHolder.optionCLayout.isSelected()) {
            MockTestQuestionRecyclerAdapter.recordAnswer(
                    viewHolder.adapter,
                    (MockTestOptionData) options.get(2),
                    question,
                    3
            );
        }
    }
}
