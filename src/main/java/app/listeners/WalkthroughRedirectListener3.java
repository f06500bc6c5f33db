/*
 * Dialog button handler that sends the user from the practice splash screen to the walkthrough. It
 * clears the existing activity stack first.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talsalin.beentrance.PracticeSplashActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class WalkthroughRedirectListener3 implements DialogInterface.OnClickListener {
    public final PracticeSplashActivity activity;

    public WalkthroughRedirectListener3(PracticeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity splashActivity = activity;
        Intent walkthrough = new Intent(splashActivity, WalkthroughActivity.class);
        // finishAffinity closes this activity and those below it in the same task. Because of
        // this, the walkthrough starts without the old screens behind it.
        splashActivity.finishAffinity();
        splashActivity.startActivity(walkthrough);
        dialog.cancel();
    }
}
