/*
 * Dialog button handler on the saved feed screen that clears the current task's screens and starts
 * the walkthrough.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.SavedFeedActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class SavedFeedWalkthroughDialogListener implements DialogInterface.OnClickListener {
    public final SavedFeedActivity activity;

    public SavedFeedWalkthroughDialogListener(SavedFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this.activity, WalkthroughActivity.class);
        // finishAffinity closes this activity and those below it with the same affinity, so the
        // walkthrough opens with none of them behind it.
        this.activity.finishAffinity();
        this.activity.startActivity(intent);
        dialogInterface.cancel();
    }
}
