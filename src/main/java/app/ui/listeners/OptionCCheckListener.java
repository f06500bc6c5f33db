/*
 * Reacts to radio C changing state in a mock-test question. When it becomes checked, it clears A,
 * B and D, keeps C checked, and records options.get(2) with answer number 3. Unlike the click
 * listeners, it has no layout-selected test, so every call with isChecked true records the answer.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Adapter.MockTestQuestionRecyclerAdapter;
import com.talsalin.beentrance.Model.MockTestOptionData;
import com.talsalin.beentrance.Model.MockTestQuestionData;

import java.util.List;

public final class OptionCCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder;
    public final List options;
    public final MockTestQuestionData question;

    public OptionCCheckListener(MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder, List options, MockTestQuestionData question) {
        this.viewHolder = viewHolder;
        this.options = options;
        this.question = question;
    }

    @Override
    public final void onCheckedChanged(CompoundButton radioButton, boolean isChecked) {
        MockTestQuestionRecyclerAdapter.MockTestQuestionRecyclerViewHolder viewHolder = this.viewHolder;
        List options = this.options;
        MockTestQuestionData question = this.question;
        // Calls with false are ignored. setChecked(false) applied to this radio from other
        // handlers arrives as such a call and must stay a no-op.
        if (isChecked) {
            viewHolder.optionARadio.setChecked(false);
            viewHolder.optionBRadio.setChecked(false);
            // C is set true again even though this event already reports it checked.
            // CompoundButton notifies listeners only when the state actually changes, so this does
            // not re-enter onCheckedChanged.
            viewHolder.optionCRadio.setChecked(true);
            viewHolder.optionDRadio.setChecked(false);
            // options needs at least three entries, and index 2 pairs with answer number 3, one
            // above the list index.
            MockTestQuestionRecyclerAdapter.recordAnswer(
                    viewHolder.adapter,
                    (MockTestOptionData) options.get(2),
                    question,
                    3
            );
        }
    }
}
