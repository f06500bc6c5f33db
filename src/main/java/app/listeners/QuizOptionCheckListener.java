/*
 * Checked-change handler for option D of a practice question.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;

public final class QuizOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionFragment fragment;

    public QuizOptionCheckListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the checked transition acts; unchecking D, as the other option handlers do, is
        // ignored.
        if (isChecked) {
            this.fragment.optionARadio.setChecked(false);
            this.fragment.optionBRadio.setChecked(false);
            this.fragment.optionCRadio.setChecked(false);
            // D is already checked here, so setting it again fires no new change event.
            this.fragment.optionDRadio.setChecked(true);
            QuizOption option = this.fragment.options.get(3);
            QuestionModel questionModel = this.fragment.questionModel;
            // The list index is 3 while the number passed is 4.
            this.fragment.listener.onOptionSelected(option, questionModel, 4, this.fragment);
        }
    }
}
