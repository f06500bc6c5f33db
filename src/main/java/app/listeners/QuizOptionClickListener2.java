/*
 * Click handler for option C of a practice question.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;

public final class QuizOptionClickListener2 implements View.OnClickListener {
    public final PracticeQuestionFragment fragment;

    public QuizOptionClickListener2(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PracticeQuestionFragment fragment = this.fragment;
        // The radios are set on every click, so C shows checked even when it was already chosen.
        fragment.optionARadio.setChecked(false);
        fragment.optionBRadio.setChecked(false);
        fragment.optionCRadio.setChecked(true);
        fragment.optionDRadio.setChecked(false);
        // The listener is told only when optionCLayout is not already selected, so a repeated tap
        // reports nothing; list index 2 goes with number 3.
        if (!fragment.optionCLayout.isSelected()) {
            QuizOption option = fragment.options.get(2);
            QuestionModel questionModel = fragment.questionModel;
            fragment.listener.onOptionSelected(option, questionModel, 3, fragment);
        }
    }
}
