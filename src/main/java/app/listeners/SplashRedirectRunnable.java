/*
 * Opens the main screen from the splash screen, then finishes the splash so Back does not return
 * to it.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.MainActivity;
import com.talsalin.beentrance.SplashMainActivity;

public final class SplashRedirectRunnable implements Runnable {
    public final SplashMainActivity activity;

    public SplashRedirectRunnable(SplashMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The application context only builds the intent; the start itself goes through the
        // activity.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MainActivity.class));
        this.activity.finish();
    }
}
