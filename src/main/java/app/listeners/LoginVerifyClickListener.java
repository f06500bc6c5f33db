/*
 * Sends the user from the login screen to the email verification screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;
import com.talsalin.beentrance.LoginActivity;

public final class LoginVerifyClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginVerifyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, VerifyEmailActivity.class));
        // finish removes the login screen, so Back from verification does not return to it.
        this.activity.finish();
    }
}
