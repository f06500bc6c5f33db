/*
 * Answers a dialog button on the mock-test category screen by clearing the activity's task and
 * opening the walkthrough screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.MockTestCategoryActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class CategoryWalkthroughDialogListener implements DialogInterface.OnClickListener {

    public final MockTestCategoryActivity activity;

    public CategoryWalkthroughDialogListener(MockTestCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, WalkthroughActivity.class);
        // finishAffinity closes this activity and the ones below it in the task that share its
        // affinity, so Back cannot return to them. startActivity still works from the finishing
        // activity.
        activity.finishAffinity();
        activity.startActivity(intent);
        // The dialog is cancelled only after navigation has been requested.
        dialog.cancel();
    }
}
