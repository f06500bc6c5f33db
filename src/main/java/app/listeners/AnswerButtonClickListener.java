package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.PracticeActivity;
import com.talsalin.beentrance.PracticeResult;

/**
 * Handles the main answer button, which cycles through Check Answer, Next Question and Finish.
 */
public final class AnswerButtonClickListener implements View.OnClickListener {
    public final PracticeActivity activity;

    public AnswerButtonClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final i.f.a.g_2.c negative = i.f.a.g_2.c.NEGATIVE;
        i.f.a.g_2.d style = i.f.a.g_2.d.BOTTOM_SHEET;
        i.f.a.g_2.a align = i.f.a.g_2.a.END;
        final i.f.a.g_2.c positive = i.f.a.g_2.c.POSITIVE;
        // The button's current label is the state machine, so changing these strings changes the
        // behavior.
        if (activity.answerButton.getText().equals("Next Question")) {
            activity.answerButton.setText("Check Answer");
            // The button stays disabled until an option is picked for the next question.
            activity.answerButton.setEnabled(false);
            activity.answerButton.setBackgroundColor(Color.parseColor("#9e9e9e"));
            activity.showNextQuestion();
        } else if (activity.answerButton.getText().equals("Finish")) {
            final Intent intent = new Intent(activity, PracticeResult.class);
            intent.putExtra("totalQuestions", activity.totalQuestions);
            // answeredCount counts only correct answers, and it is sent as correctAnswers.
            intent.putExtra("correctAnswers", activity.answeredCount);
            intent.putExtra("mapQuestionToOptionId", activity.answersByQuestion);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Options are locked before checking, so the answer cannot change while the result
            // dialog is open.
            activity.currentFragment.setOptionsEnabled(false);
            QuestionModel question = activity.currentQuestion;
            // Without a selected option or a current question, nothing is shown and the options
            // stay locked.
            if (question != null && activity.selectedOption != null) {
                QuizOption answer = question.getAnswer();
                i.f.a.g_2 dialog;
                // Answers are matched by option id, not by object identity.
                if (answer != null && answer.getId().equals(activity.selectedOption.getId())) {
                    // currentIndex below the question count means more questions remain. Otherwise
                    // this was the last one.
                    if (activity.currentIndex < activity.questions.size()) {
                        ++activity.answeredCount;
                        activity.answerButton.setText("Next Question");
                    } else {
                        ++activity.answeredCount;
                        activity.answerButton.setText("Finish");
                    }
                    final i.f.a.g_2.e builder = new i.f.a.g_2.e(null);
                    builder.a = activity;
                    builder.q = true;
                    builder.m = style;
                    builder.g = "Correct !";
                    builder.f = "Your answer is correct. Keep Going !";
                    final i.f.a.g_2.b button;
                    if (activity.currentIndex < activity.questions.size()) {
                        final PracticeRetryDialogListener listener = new PracticeRetryDialogListener(activity);
                        button = new i.f.a.g_2.b(builder.a, "Next Question", -1, -1, positive, align, listener);
                    } else {
                        final PracticeFinishClickListener time = new PracticeFinishClickListener(activity);
                        button = new i.f.a.g_2.b(builder.a, "Finish", -1, -1, positive, align, time);
                    }
                    builder.p.add(button);
                    // A zero i_3 selects the constructor without that argument.
                    if (builder.i_3 == 0) {
                        dialog = new i.f.a.g_2(builder.a, null);
                    } else {
                        dialog = new i.f.a.g_2(builder.a, builder.i_3, null);
                    }
                    dialog.setOnDismissListener(null);
                    dialog.e = builder;
                } else {
                    final i.f.a.g_2.e builder2 = new i.f.a.g_2.e(null);
                    builder2.a = activity;
                    // The incorrect-answer dialog uses q = false, unlike the correct-answer one.
                    builder2.q = false;
                    builder2.m = style;
                    builder2.g = "Not Correct !";
                    builder2.f = "Looks like your answer is incorrect. You could try again, try using hint or move on.";
                    final PracticeRetryListener listener2 = new PracticeRetryListener(activity);
                    // Try Again is always offered. The second button depends on whether questions
                    // remain.
                    final i.f.a.g_2.b buttonCancel = new i.f.a.g_2.b(activity, "Try Again", -1, -1, positive, align, listener2);
                    builder2.p.add(buttonCancel);
                    DialogInterface.OnClickListener onClick;
                    String text;
                    if (activity.currentIndex < activity.questions.size()) {
                        onClick = new PracticeDialogClickListener(activity);
                        text = "Skip";
                    } else {
                        onClick = new PracticeResultDialogListener(activity);
                        text = "Finish";
                    }
                    final i.f.a.g_2.b buttonCancel2 = new i.f.a.g_2.b(builder2.a, text, -1, -1, negative, align, onClick);
                    builder2.p.add(buttonCancel2);
                    if (builder2.i_3 == 0) {
                        dialog = new i.f.a.g_2(builder2.a, null);
                    } else {
                        dialog = new i.f.a.g_2(builder2.a, builder2.i_3, null);
                    }
                    dialog.setOnDismissListener(null);
                    dialog.e = builder2;
                }
                dialog.show();
            }
        }
    }
}
