/*
 * Drives a practice question through three steps, chosen by the answer button's current text.
 * "Next Question" resets the button and shows the next question. "Finish" opens PracticeResult.
 * Any other text checks the selected option against the question's answer. It then shows a
 * bottom-sheet dialog whose buttons hand control to the retry, skip or finish listeners. It reads
 * and updates PracticeActivity's fields directly, so those fields carry the quiz state between
 * calls.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.talsalin.beentrance.Model.QuestionModel;
import com.talsalin.beentrance.Model.QuizOption;
import com.talsalin.beentrance.PracticeActivity;
import com.talsalin.beentrance.PracticeResult;

public final class AnswerButtonClickListener implements View.OnClickListener {
    public final PracticeActivity activity;

    public AnswerButtonClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final CFAlertDialog.CFAlertActionStyle negative = CFAlertDialog.CFAlertActionStyle.NEGATIVE;
        CFAlertDialog.CFAlertStyle style = CFAlertDialog.CFAlertStyle.BOTTOM_SHEET;
        CFAlertDialog.CFAlertActionAlignment align = CFAlertDialog.CFAlertActionAlignment.END;
        final CFAlertDialog.CFAlertActionStyle positive = CFAlertDialog.CFAlertActionStyle.POSITIVE;
        // The button label is the state machine. Each branch below sets the label that the next
        // click will read.
        if (activity.answerButton.getText().equals("Next Question")) {
            activity.answerButton.setText("Check Answer");
            // The button goes back to a disabled grey "Check Answer". It is presumably enabled
            // again once an option is picked for the new question.
            activity.answerButton.setEnabled(false);
            activity.answerButton.setBackgroundColor(Color.parseColor("#9e9e9e"));
            activity.showNextQuestion();
        } else if (activity.answerButton.getText().equals("Finish")) {
            final Intent intent = new Intent(activity, PracticeResult.class);
            intent.putExtra("totalQuestions", activity.totalQuestions);
            // answeredCount only grows on correct answers, so it is sent as the correct-answer
            // count.
            intent.putExtra("correctAnswers", activity.answeredCount);
            intent.putExtra("mapQuestionToOptionId", activity.answersByQuestion);
            activity.startActivity(intent);
            activity.finish();
        } else {
            // Options are locked before checking, so the answer can't change while the dialog is
            // up. If there is no current question or no selection, this lock is the only effect.
            activity.currentFragment.setOptionsEnabled(false);
            QuestionModel question = activity.currentQuestion;
            if (question != null && activity.selectedOption != null) {
                QuizOption answer = question.getAnswer();
                CFAlertDialog dialog;
                // An answer counts as correct when the two option ids are equal. A null answer
                // always counts as incorrect.
                if (answer != null && answer.getId().equals(activity.selectedOption.getId())) {
                    // This sets what follows a correct answer. With 10 questions, currentIndex 9
                    // gives "Next Question" and currentIndex 10 gives "Finish".
                    if (activity.currentIndex < activity.questions.size()) {
                        ++activity.answeredCount;
                        activity.answerButton.setText("Next Question");
                    } else {
                        ++activity.answeredCount;
                        activity.answerButton.setText("Finish");
                    }
                    final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(activity);
                    builder.setCancelable(true);
                    builder.setDialogStyle(style);
                    builder.setTitle("Correct !");
                    builder.setMessage("Your answer is correct. Keep Going !");
                    if (activity.currentIndex < activity.questions.size()) {
                        final PracticeRetryDialogListener listener = new PracticeRetryDialogListener(activity);
                        builder.addButton("Next Question", -1, -1, positive, align, listener);
                    } else {
                        final PracticeFinishClickListener time = new PracticeFinishClickListener(activity);
                        builder.addButton("Finish", -1, -1, positive, align, time);
                    }
                    dialog = builder.create();
                } else {
                    final CFAlertDialog.Builder builder2 = new CFAlertDialog.Builder(activity);
                    // The incorrect-answer dialog is not cancelable, unlike the correct-answer one.
                    builder2.setCancelable(false);
                    builder2.setDialogStyle(style);
                    builder2.setTitle("Not Correct !");
                    builder2.setMessage("Looks like your answer is incorrect. You could try again, try using hint or move on.");
                    final PracticeRetryListener listener2 = new PracticeRetryListener(activity);
                    builder2.addButton("Try Again", -1, -1, positive, align, listener2);
                    DialogInterface.OnClickListener onClick;
                    String text;
                    // The same index test picks the second button. Mid-quiz it is "Skip"; on the
                    // last question it is "Finish", which is wired to the result listener.
                    if (activity.currentIndex < activity.questions.size()) {
                        onClick = new PracticeDialogClickListener(activity);
                        text = "Skip";
                    } else {
                        onClick = new PracticeResultDialogListener(activity);
                        text = "Finish";
                    }
                    builder2.addButton(text, -1, -1, negative, align, onClick);
                    dialog = builder2.create();
                }
                dialog.show();
            }
        }
    }
}
