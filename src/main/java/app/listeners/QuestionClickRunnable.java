/*
 * Deferred delivery of a quiz answer. The constructor captures the fragment, clicked view,
 * question, option id, position and result, and run later hands them to the fragment's
 * OnAnswerListener.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.Model.QuestionModel;

public final class QuestionClickRunnable implements Runnable {
    public final QuizFragment fragment;
    public final View view;
    public final QuestionModel question;
    public final int optionId;
    public final int position;
    public final int result;

    public QuestionClickRunnable(QuizFragment questionsFragment, View view, QuestionModel questionModel, int optionId, int position, int result) {
        this.fragment = questionsFragment;
        this.view = view;
        this.question = questionModel;
        this.optionId = optionId;
        this.position = position;
        this.result = result;
    }

    @Override
    public final void run() {
        QuizFragment questionsFragment = this.fragment;
        View view = this.view;
        QuestionModel questionModel = this.question;
        int optionId = this.optionId;
        int position = this.position;
        int result = this.result;
        // The listener is read at run time, not at construction, so one attached in between still
        // receives the answer. With no listener attached, the answer is dropped.
        QuizFragment.OnAnswerListener onAnswerListener = questionsFragment.listener;
        if (onAnswerListener != null) {
            // The fifth argument is always false for answers delivered this way.
            onAnswerListener.onAnswered(view, questionModel.getId(), optionId, position, false, result);
        }
    }
}
