/*
 * Closes the following-notifications screen with a successful result. The result hands the
 * activity's current notificationCount back to the caller under the key notificationCount.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.NotificationFollowingActivity;

public final class FollowingDoneClickListener implements View.OnClickListener {

    public final NotificationFollowingActivity activity;

    public FollowingDoneClickListener(NotificationFollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NotificationFollowingActivity activity = this.activity;
        Intent intent = new Intent();
        intent.putExtra("notificationCount", activity.notificationCount);
        // setResult must come before finish so the caller receives the count.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
