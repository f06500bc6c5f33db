/*
 * A dialog button handler for the quiz splash screen that cancels the dialog and then finishes the
 * held activity, whichever button was pressed, so both close together.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.QuizSplashActivity;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
    public final QuizSplashActivity activity;

    public DialogFinishListener(QuizSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuizSplashActivity activity = this.activity;
        dialog.cancel();
        activity.finish();
    }
}
