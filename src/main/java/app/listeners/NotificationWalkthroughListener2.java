package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.NotificationFollowingActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

/**
 * Dialog listener that clears the task and opens the walkthrough screen.
 */
public final class NotificationWalkthroughListener2 implements DialogInterface.OnClickListener {
    public final NotificationFollowingActivity activity;

    public NotificationWalkthroughListener2(final NotificationFollowingActivity activity) {
        this.activity = activity;
    }

    /**
     * Works the same way as RestartWalkthroughListener, but is attached to
     * NotificationFollowingActivity instead.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final Activity activity = this.activity;

        // The intent is built first, while the activity is still in use as its context.
        final Intent intent = new Intent(activity, WalkthroughActivity.class);

        // Finish all activities of the task before starting the walkthrough.
        activity.finishAffinity();

        // startActivity runs after finishAffinity, so the walkthrough becomes the only screen left
        // in the task.
        activity.startActivity(intent);

        dialogInterface.cancel();
    }
}
