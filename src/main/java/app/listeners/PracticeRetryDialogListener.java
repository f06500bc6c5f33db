/*
 * Answers the practice dialog by closing it and resetting the answer button to a disabled, grey
 * Check Answer state. It then moves on to the next question.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.talsalin.beentrance.PracticeActivity;

public final class PracticeRetryDialogListener implements DialogInterface.OnClickListener {
    public final PracticeActivity activity;

    public PracticeRetryDialogListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PracticeActivity practiceActivity = this.activity;
        dialog.dismiss();
        practiceActivity.answerButton.setText("Check Answer");
        // The button is reset before showNextQuestion runs, so any changes that method makes to
        // the button are applied last.
        practiceActivity.answerButton.setEnabled(false);
        practiceActivity.answerButton.setBackgroundColor(Color.parseColor("#9e9e9e"));
        practiceActivity.showNextQuestion();
    }
}
