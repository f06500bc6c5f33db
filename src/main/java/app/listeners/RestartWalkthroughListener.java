package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

/**
 * Dialog listener that clears the task and opens the walkthrough screen.
 */
public final class RestartWalkthroughListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RestartWalkthroughListener(final MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The intent is built before finishAffinity so it still uses this activity as its context.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Activity activity = this.activity;

        final Intent intent = new Intent(activity, WalkthroughActivity.class);

        // Finish all activities of the task before starting the walkthrough.
        activity.finishAffinity();

        // startActivity still works after finishAffinity, because finishing only takes effect once
        // this call returns.
        activity.startActivity(intent);

        // Closes the dialog whatever button was pressed, since the which value is never read.
        dialogInterface.cancel();
    }
}
