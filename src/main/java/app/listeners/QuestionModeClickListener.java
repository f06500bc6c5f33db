/*
 * Handles a tap on option B of the current quiz question: it locks all four options, shows only B
 * as pressed and asks the fragment to show the answer for B.
 */
package app.listeners;

import android.view.View;

public final class QuestionModeClickListener implements View.OnClickListener {
    public final QuizFragment questionsFragment;

    public QuestionModeClickListener(QuizFragment questionsFragment) {
        this.questionsFragment = questionsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Disabling every option layout stops a second choice on the same question.
        questionsFragment.optionALayout.setEnabled(false);
        questionsFragment.optionBLayout.setEnabled(false);
        questionsFragment.optionCLayout.setEnabled(false);
        questionsFragment.optionDLayout.setEnabled(false);
        questionsFragment.optionALayout.setPressed(false);
        questionsFragment.optionBLayout.setPressed(true);
        questionsFragment.optionCLayout.setPressed(false);
        questionsFragment.optionDLayout.setPressed(false);
        // Index 1 of options and the value 2 both go with option B's text and layout.
        questionsFragment.showAnswer(questionsFragment.options.get(1).getId(), questionsFragment.questionModel, 2, view, questionsFragment.optionBText, questionsFragment.optionBLayout);
    }
}
