/*
 * Dialog button handler on the feed screen that clears the current task's screens and starts the
 * walkthrough.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.FeedView;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class FeedWalkthroughDialogListener implements DialogInterface.OnClickListener {
    public final FeedView activity;

    public FeedWalkthroughDialogListener(FeedView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(this.activity, WalkthroughActivity.class);
        // finishAffinity closes this activity and those below it with the same affinity, so the
        // walkthrough opens without them behind it.
        this.activity.finishAffinity();
        this.activity.startActivity(intent);
        dialogInterface.cancel();
    }
}
