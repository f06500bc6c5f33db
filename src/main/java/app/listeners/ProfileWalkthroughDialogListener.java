/*
 * Answers a profile dialog button by finishing the activity together with the activities below it
 * that share its affinity. It then opens the walkthrough screen and cancels the dialog last.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.ProfileActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class ProfileWalkthroughDialogListener implements DialogInterface.OnClickListener {

    public final ProfileActivity activity;

    public ProfileWalkthroughDialogListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, WalkthroughActivity.class);
        activity.finishAffinity();
        activity.startActivity(intent);
        dialog.cancel();
    }
}
