/*
 * Checked-change handler that makes the third answer option the only selected one in a practice
 * question and reports that choice to the fragment's listener.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;

public final class OptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionFragment quizFragment;

    public OptionCheckedListener(PracticeQuestionFragment quizFragment) {
        this.quizFragment = quizFragment;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PracticeQuestionFragment quizFragment = this.quizFragment;
        // Unchecking does nothing; only a check clears the other three radios and reports the
        // choice.
        if (isChecked) {
            quizFragment.optionARadio.setChecked(false);
            quizFragment.optionBRadio.setChecked(false);
            quizFragment.optionCRadio.setChecked(true);
            quizFragment.optionDRadio.setChecked(false);
            QuizOption option = quizFragment.options.get(2);
            QuestionModel question = quizFragment.questionModel;
            // Index 2 in options is the third option, which is reported with the 1-based number 3
            // together with the current question.
            quizFragment.listener.onOptionSelected(option, question, 3, quizFragment);
        }
    }
}
