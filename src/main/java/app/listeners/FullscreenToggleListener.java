/*
 * Click handler that toggles a PlayerActivity between fullscreen landscape and normal portrait,
 * reading and flipping the activity's fullscreen flag as its only state.
 */
package app.listeners;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.talsalin.beentrance.PlayerActivity;
import com.talsalin.beentrance.R;

public final class FullscreenToggleListener implements View.OnClickListener {
    public final PlayerActivity activity;

    @Override
    public final void onClick(View v) {
        // When currently fullscreen, show the open icon and return to portrait; otherwise show the
        // close icon and force landscape.
        if (activity.fullscreen) {
            activity.fullscreenButton.setImageDrawable(activity.getDrawable(R.drawable.ic_fullscreen_open));
            activity.setFullScreen(false);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The flag is updated last, so the next click takes the opposite branch.
            activity.fullscreen = false;
        } else {
            activity.fullscreenButton.setImageDrawable(activity.getDrawable(R.drawable.ic_fullscreen_close));
            activity.setFullScreen(true);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.fullscreen = true;
        }
    }

    public FullscreenToggleListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
