/*
 * Cancels the dialog when the button is pressed. It is stateless, so the single shared instance
 * can serve any dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.talsalin.beentrance.NotificationFollowingActivity;

public final class NotificationCancelListener implements DialogInterface.OnClickListener {
    public static final NotificationCancelListener instance = new NotificationCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int count = NotificationFollowingActivity.DEFAULT_COUNT;
        dialog.cancel();
    }
}
