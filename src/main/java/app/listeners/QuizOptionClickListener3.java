/*
 * Selects the fourth option of a practice question: it checks only option D's radio button and, if
 * option D's layout is not already selected, reports the option, the question and its 1-based
 * number 4 to the fragment's listener.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;

public final class QuizOptionClickListener3 implements View.OnClickListener {
    public final PracticeQuestionFragment fragment;

    public QuizOptionClickListener3(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PracticeQuestionFragment fragment = this.fragment;
        fragment.optionARadio.setChecked(false);
        fragment.optionBRadio.setChecked(false);
        fragment.optionCRadio.setChecked(false);
        fragment.optionDRadio.setChecked(true);
        // Tapping an option that is already selected rechecks its radio but does not report it
        // again.
        if (!fragment.optionDLayout.isSelected()) {
            QuizOption option = fragment.options.get(3);
            QuestionModel question = fragment.questionModel;
            fragment.listener.onOptionSelected(option, question, 4, fragment);
        }
    }
}
