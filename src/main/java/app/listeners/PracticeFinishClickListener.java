/*
 * Dialog button handler that ends a practice session. It opens the PracticeResult screen with the
 * activity's total question count, answered count and per-question answer map, then finishes the
 * practice screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.PracticeActivity;
import com.talsalin.beentrance.PracticeResult;

import java.util.Objects;

public final class PracticeFinishClickListener implements DialogInterface.OnClickListener {
    public final PracticeActivity activity;

    public PracticeFinishClickListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Objects.requireNonNull(this.activity);
        dialog.dismiss();
        Intent intent = new Intent(this.activity, PracticeResult.class);
        intent.putExtra("totalQuestions", this.activity.totalQuestions);
        // The extra named correctAnswers carries the activity's answeredCount.
        intent.putExtra("correctAnswers", this.activity.answeredCount);
        intent.putExtra("mapQuestionToOptionId", this.activity.answersByQuestion);
        this.activity.startActivity(intent);
        // Finished after the result screen starts, so going back does not return to the ended
        // practice.
        this.activity.finish();
    }
}
