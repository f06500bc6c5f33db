/*
 * Dialog button handler that resets the current practice question for another attempt. It clears
 * all four option radios and re-enables the options, then relabels the answer button "Try Again"
 * and disables and greys it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.graphics.Color;

import com.talsalin.beentrance.PracticeActivity;

public final class PracticeRetryListener implements DialogInterface.OnClickListener {
    public final PracticeActivity activity;

    public PracticeRetryListener(PracticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PracticeActivity activity = this.activity;
        activity.answerButton.setText("Try Again");
        activity.currentFragment.setOptionsEnabled(Boolean.TRUE);
        activity.currentFragment.optionARadio.setChecked(false);
        activity.currentFragment.optionBRadio.setChecked(false);
        activity.currentFragment.optionCRadio.setChecked(false);
        activity.currentFragment.optionDRadio.setChecked(false);
        // The answer button is disabled and shown in grey, so it can't be pressed while no option
        // is checked.
        activity.answerButton.setEnabled(false);
        activity.answerButton.setBackgroundColor(Color.parseColor("#9e9e9e"));
        // dismiss is called last, after the question has been reset.
        dialogInterface.dismiss();
    }
}
