/*
 * Checked-change handler for option B of a PracticeQuestionFragment: when B becomes checked it
 * unchecks A, C and D and reports option B to the fragment's listener.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;

public final class QuizOptionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PracticeQuestionFragment fragment;


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PracticeQuestionFragment questionFragment = this.fragment;
        // An unchecked event does nothing, so only selecting B is reported.
        if (isChecked) {
            questionFragment.optionARadio.setChecked(false);
            questionFragment.optionBRadio.setChecked(true);
            questionFragment.optionCRadio.setChecked(false);
            questionFragment.optionDRadio.setChecked(false);
            // Index 1 is the second option in the list, while the value 2 passed below is its
            // one-based position.
            QuizOption option = questionFragment.options.get(1);
            QuestionModel questionModel = questionFragment.questionModel;
            questionFragment.listener.onOptionSelected(option, questionModel, 2, questionFragment);
        }

    }

    public QuizOptionCheckedListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }
}
