/*
 * Handles the practice dialog's button: it closes the dialog, returns the answer button to its
 * initial disabled look, then moves the activity on to the next question.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.talsalin.beentrance.PracticeActivity;

public final class PracticeDialogClickListener implements DialogInterface.OnClickListener {
    private final PracticeActivity practiceActivity;

    public PracticeDialogClickListener(PracticeActivity practiceActivity) {
        this.practiceActivity = practiceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PracticeActivity activity = practiceActivity;
        dialog.dismiss();
        // Reset the answer button to its disabled state
        activity.answerButton.setText("Check Answer");
        activity.answerButton.setEnabled(false);
        // showNextQuestion runs last, so the reset button state is in place before the new
        // question appears.
        activity.answerButton.setBackgroundColor(Color.parseColor("#9e9e9e"));
        activity.showNextQuestion();
    }
}
