package app.listeners;

import android.view.View;

/**
 * Fourth-option handler for quiz questions: locks all options and submits the fourth answer.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public AnswerClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuizFragment fragment = this.fragment;
        // Options are disabled before submitting, so later taps cannot send a second answer for
        // this question.
        fragment.optionOneButton.setEnabled(false);
        fragment.optionTwoButton.setEnabled(false);
        fragment.optionThreeButton.setEnabled(false);
        fragment.optionFourButton.setEnabled(false);
        fragment.optionOneButton.setPressed(false);
        fragment.optionTwoButton.setPressed(false);
        fragment.optionThreeButton.setPressed(false);
        fragment.optionFourButton.setPressed(true);
        // Index 3 and the number 4 both refer to the fourth option; options must hold at least
        // four entries.
        fragment.submitAnswer(fragment.options.get(3).getId(), fragment.questionId, 4, view, fragment.questionIndex, fragment.optionFourButton);
    }
}
