/*
 * Holds the LoginActivity it was built with and calls its login routine on each click, ignoring
 * which view was clicked.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.LoginActivity;

/**
 * Delegates the login button to LoginActivity.attemptLogin().
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.attemptLogin();
    }
}
