/*
 * Handles a tap on the fourth answer option of a quiz question: it locks all four option layouts,
 * shows only option D as pressed, then passes the choice to the fragment's showAnswer.
 */
package app.listeners;

import android.view.View;

public final class AnswerClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public AnswerClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuizFragment fragment = this.fragment;
        // Disabling every option first stops a second answer from being given for the same
        // question.
        fragment.optionALayout.setEnabled(false);
        fragment.optionBLayout.setEnabled(false);
        fragment.optionCLayout.setEnabled(false);
        fragment.optionDLayout.setEnabled(false);
        fragment.optionALayout.setPressed(false);
        fragment.optionBLayout.setPressed(false);
        fragment.optionCLayout.setPressed(false);
        fragment.optionDLayout.setPressed(true);
        // Index 3 in options and the number 4 both refer to option D.
        fragment.showAnswer(fragment.options.get(3).getId(), fragment.questionModel, 4, view, fragment.optionDText, fragment.optionDLayout);
    }
}
