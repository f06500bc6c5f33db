package mentor;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.MentorView.MentorActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

/**
 * Restarts the walkthrough from a dialog button.
 */
public final class RestartWalkthroughListener implements DialogInterface.OnClickListener {
    // shallow copy of calling activity
    public final MentorActivity activity;
    // constructor
    public RestartWalkthroughListener(MentorActivity activity) { this.activity = activity; }
    // implemented method
    // restarts walkthough if user clicks on it
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // restarting walkthough activity
        Intent intent = new Intent(activity, WalkthroughActivity.class);
        // Clears the whole task first so back navigation cannot return to the mentor screen after
        // the walkthrough opens.
        activity.finishAffinity();
        activity.startActivity(intent);
        // Dismisses the dialog once the new activity has been launched.
        dialog.cancel();
    }
}
