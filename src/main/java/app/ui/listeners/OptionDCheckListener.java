/*
 * Responds to radio D's state changes in a mock-test question. When it becomes checked, it clears
 * A to C and records options.get(3) with answer number 4. Unchecked events do nothing, and there
 * is no layout-selected test, so each checked event records again.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class OptionDCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final List options;
    public final MockTestQuestionData question;

    public OptionDCheckListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, List options, MockTestQuestionData question) {
        this.viewHolder = viewHolder;
        this.options = options;
        this.question = question;
    }

    @Override
    public final void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        List options = this.options;
        MockTestQuestionData question = this.question;
        // Only a transition to checked acts. The setChecked(false) calls made by the other option
        // handlers arrive here as false and are ignored.
        if (isChecked) {
            viewHolder.optionARadio.setChecked(false);
            viewHolder.optionBRadio.setChecked(false);
            viewHolder.optionCRadio.setChecked(false);
            // Re-checking D does not fire this listener again, because CompoundButton notifies
            // only on an actual change of state.
            viewHolder.optionDRadio.setChecked(true);
            // Index 3 is the fourth option and pairs with number 4. A list with fewer than four
            // entries throws IndexOutOfBoundsException.
            MockTestQuestionRecyclerAdapter.recordAnswer(
                    viewHolder.adapter,
                    (MockTestOptionData) options.get(3),
                    question,
                    4
            );
        }
    }
}
