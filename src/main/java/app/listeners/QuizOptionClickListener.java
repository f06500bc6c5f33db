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
        fragment.firstOptionButton.setChecked(false);
        fragment.secondOptionButton.setChecked(true);
        fragment.thirdOptionButton.setChecked(false);
        fragment.fourthOptionButton.setChecked(false);
        // The click is ignored for scoring once an answer is selected, though the radio checks
        // still move to the second option.
        if (!fragment.answeredView.isSelected()) {
            QuizOption option = fragment.options.get(1);
            QuestionModel question = fragment.question;
            // Index 1 in the options list pairs with option number 2, which is one-based.
            fragment.optionSelectedListener.onOptionSelected(option, question, 2, fragment);
        }
    }
}
