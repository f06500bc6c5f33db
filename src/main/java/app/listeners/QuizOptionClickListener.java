/*
 * Handles clicks on the second answer choice of a practice question. It checks only radio B and,
 * unless option B's layout is already selected, passes options item 1 to the fragment's listener
 * as choice number 2.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;

public final class QuizOptionClickListener implements View.OnClickListener {

    public final PracticeQuestionFragment fragment;

    public QuizOptionClickListener(PracticeQuestionFragment fragment) {
        this.fragment = fragment;
    }

    // Checks the second option and reports it unless an answer is already selected.
    @Override
    public final void onClick(View view) {
        PracticeQuestionFragment fragment = this.fragment;
        // All four radios are set on each click so that only B is checked afterwards.
        fragment.optionARadio.setChecked(false);
        fragment.optionBRadio.setChecked(true);
        fragment.optionCRadio.setChecked(false);
        fragment.optionDRadio.setChecked(false);
        if (!fragment.optionBLayout.isSelected()) {
            // options is zero-based, so B is index 1, while the selection number passed on is
            // one-based, giving 2.
            QuizOption option = fragment.options.get(1);
            QuestionModel question = fragment.questionModel;
            fragment.listener.onOptionSelected(option, question, 2, fragment);
        }
    }
}
