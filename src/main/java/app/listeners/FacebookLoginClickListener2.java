/*
 * Click handler that starts a Facebook login through the SDK's LoginManager, asking for the public
 * profile and email read permissions, with the held LoginActivity as the host of the login flow.
 */
package app.listeners;

import android.view.View;

import com.facebook.login.LoginManager;

import com.talsalin.beentrance.LoginActivity;

import java.util.Arrays;

public final class FacebookLoginClickListener2 implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View v) {
        LoginManager.getInstance().logInWithReadPermissions(this.activity, Arrays.asList("public_profile", "email"));
    }

    public FacebookLoginClickListener2(LoginActivity activity) {
        this.activity = activity;
    }
}
