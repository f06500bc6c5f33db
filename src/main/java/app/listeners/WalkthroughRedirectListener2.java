/*
 * Dialog button handler on the subscription screen that finishes every activity of the current
 * task affinity, opens the walkthrough screen, then cancels the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.SubscriptionActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughRedirectListener2 implements DialogInterface.OnClickListener {
    public final SubscriptionActivity activity;

    public WalkthroughRedirectListener2(SubscriptionActivity subscriptionActivity) {
        this.activity = subscriptionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        Intent intent = new Intent(activity, WalkthroughActivity.class);
        // Finishing the affinity clears the screens behind, so pressing back in the walkthrough
        // does not return to them.
        activity.finishAffinity();
        activity.startActivity(intent);
        dialogInterface.cancel();
    }
}
