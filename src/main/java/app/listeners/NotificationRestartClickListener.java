/*
 * Dialog button handler on the notification request screen that restarts the app flow at the
 * walkthrough.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.NotificationRequestActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class NotificationRestartClickListener implements DialogInterface.OnClickListener {
    public final NotificationRequestActivity activity;

    public NotificationRestartClickListener(NotificationRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        NotificationRequestActivity notificationActivity = this.activity;

        Class<WalkthroughActivity> walkThroughActivityClass = WalkthroughActivity.class;

        Context context = notificationActivity;

        Intent intent = new Intent(context, walkThroughActivityClass);
        // finishAffinity closes this activity and the activities below it in the same task that
        // share its affinity, so the walkthrough starts without the earlier screens behind it. The
        // intent was built beforehand from this activity as context.
        notificationActivity.finishAffinity();
        notificationActivity.startActivity(intent);
        dialog.cancel();
    }
}
