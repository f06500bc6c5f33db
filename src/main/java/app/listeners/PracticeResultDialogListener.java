/*
 * Answers the practice dialog by closing it and opening the result screen. It passes the question
 * total, the answered count as correctAnswers and the per-question answer map, then finishes the
 * practice activity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.PracticeActivity;
import com.talsalin.beentrance.PracticeResult;

public final class PracticeResultDialogListener implements DialogInterface.OnClickListener {
    public final PracticeActivity activity;

    public PracticeResultDialogListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PracticeActivity activity = this.activity;
        dialog.dismiss();
        Intent intent = new Intent(activity, PracticeResult.class);
        intent.putExtra("totalQuestions", activity.totalQuestions);
        // answeredCount is sent under the key correctAnswers, so the result screen reads it by
        // that name.
        intent.putExtra("correctAnswers", activity.answeredCount);
        intent.putExtra("mapQuestionToOptionId", activity.answersByQuestion);
        activity.startActivity(intent);
        // Finishing after startActivity keeps the practice screen off the back stack.
        activity.finish();
    }
}
