/*
 * Cancelling from the practice splash dialog closes the dialog and then finishes the splash
 * activity, returning to the screen beneath it.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.talsalin.beentrance.PracticeSplashActivity;

public final class PracticeSplashCancelListener implements DialogInterface.OnClickListener {

    public final PracticeSplashActivity activity;

    public PracticeSplashCancelListener(PracticeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        dialog.cancel();
        activity.finish();
    }
}
