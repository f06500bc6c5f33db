package app.listeners;

import android.view.View;

/**
 * Fourth-option handler for quiz questions: shows the answer for the fourth option.
 */
public final class AnswerClickListener implements View.OnClickListener {
    public final QuizFragment fragment;

    public AnswerClickListener(QuizFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuizFragment fragment = this.fragment;
        // Index 3 and the number 4 both refer to the fourth option; options must hold at least
        // four entries.
        fragment.showAnswer(fragment.options.get(3).getId(), fragment.questionModel, 4, view, fragment.optionDText, fragment.optionDLayout);
    }
}
