/*
 * Dialog button handler for the quiz settings screen that only cancels the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.QuizSettingsActivity;

public final class QuizSettingsCancelListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final QuizSettingsCancelListener instance = new QuizSettingsCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = QuizSettingsActivity.DEFAULT_FLAG;
        dialog.cancel();
    }
}
