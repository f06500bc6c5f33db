/*
 * Leaves the login screen for the walkthrough when clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class LoginWalkthroughClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, WalkthroughActivity.class));
        // Finishing after starting drops the login activity, so Back from the walkthrough does not
        // return to it.
        activity.finish();
    }

    public LoginWalkthroughClickListener(LoginActivity activity) {
        this.activity = activity;
    }
}
