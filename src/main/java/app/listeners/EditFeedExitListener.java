/*
 * Dialog button handler that finishes every activity in the edit-feed activity's task and opens
 * WalkthroughActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.EditFeedActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class EditFeedExitListener implements DialogInterface.OnClickListener {
    public final EditFeedActivity activity;

    public EditFeedExitListener(EditFeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;

        Intent intent = new Intent(activity, WalkthroughActivity.class);
        // finishAffinity runs first, so the walkthrough starts with none of the earlier screens
        // left behind it.
        activity.finishAffinity();
        activity.startActivity(intent);
        dialogInterface.cancel();
    }
}
