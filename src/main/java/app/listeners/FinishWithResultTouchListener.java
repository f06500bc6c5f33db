/*
 * Closes the profile screen on touch and returns a result intent that carries the activity's
 * imageUpdated flag and notificationCount to the caller.
 */
package app.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.talsalin.beentrance.ProfileActivity;

public final class FinishWithResultTouchListener implements View.OnTouchListener {

    public final ProfileActivity activity;

    public FinishWithResultTouchListener(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ProfileActivity activity = this.activity;
        activity.hideKeyboard(view);
        Intent intent = new Intent();
        intent.putExtra("imageUpdated", activity.imageUpdated);
        intent.putExtra("notificationCount", activity.notificationCount);
        // -1 is Activity.RESULT_OK, and the extras are set before finish so that the caller
        // receives them.
        activity.setResult(-1, intent);
        activity.finish();
        // Returning true consumes the touch, so the view does not also handle it as a click.
        return true;
    }
}
