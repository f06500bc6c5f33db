/*
 * Handles a click on the fourth answer of a mock-test question. It checks radio D and clears the
 * others, then records list entry 3 with number 4 unless D's layout is already selected.
 */
package app.ui.listeners;

import android.view.View;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class OptionDClickListener implements View.OnClickListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final List options;
    public final MockTestQuestionData question;

    public OptionDClickListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, List options, MockTestQuestionData question) {
        this.viewHolder = viewHolder;
        this.options = options;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        List options = this.options;
        MockTestQuestionData question = this.question;
        // All four radios are set explicitly, so D ends as the only checked one regardless of the
        // prior selection.
        viewHolder.optionARadio.setChecked(false);
        viewHolder.optionBRadio.setChecked(false);
        viewHolder.optionCRadio.setChecked(false);
        viewHolder.optionDRadio.setChecked(true);
        // An already selected D layout skips recording and only refreshes the radios. Otherwise
        // options.get(3) must exist and be a MockTestOptionData, or get or the cast throws.
        if (!viewHolder.optionDLayout.isSelected()) {
            MockTestQuestionRecyclerAdapter.recordAnswer(
                    viewHolder.adapter,
                    (MockTestOptionData) options.get(3),
                    question,
                    4
            );
        }
    }
}
