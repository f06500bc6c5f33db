/*
 * A dialog button handler that restarts at the walkthrough: it finishes the quiz splash activity
 * together with the activities below it that share its affinity, starts the walkthrough screen and
 * cancels the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.QuizSplashActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class OpenWalkthroughListener implements DialogInterface.OnClickListener {

    public final QuizSplashActivity activity;

    public OpenWalkthroughListener(QuizSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, WalkthroughActivity.class);
        // finishAffinity closes this activity and those below it in the task that share its
        // affinity, so none are left behind the walkthrough.
        activity.finishAffinity();
        activity.startActivity(intent);
        dialogInterface.cancel();
    }
}
