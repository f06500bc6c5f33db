/*
 * Closes the notification request screen and hands the activity's notificationCount back to the
 * launching activity, as the extra "notificationCount" with RESULT_OK.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.NotificationRequestActivity;

public final class NotificationResultClickListener implements View.OnClickListener {
    public final NotificationRequestActivity activity;

    public NotificationResultClickListener(NotificationRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NotificationRequestActivity activity = this.activity;
        Intent result = new Intent();
        result.putExtra("notificationCount", activity.notificationCount);
        // The result has to be set before finish, because the activity delivers the result it
        // holds at the moment it finishes.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
