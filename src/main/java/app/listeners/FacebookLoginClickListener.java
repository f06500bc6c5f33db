/*
 * Click handler that starts a Facebook SDK login from the sign-up activity. It requests read
 * permission for the public profile and the email address; the sign-up activity is the launching
 * screen.
 */
package app.listeners;

import android.view.View;

import com.facebook.login.LoginManager;

import com.talsalin.beentrance.SignUp;

import java.util.Arrays;

public final class FacebookLoginClickListener implements View.OnClickListener {
    public final SignUp signUpActivity;

    public FacebookLoginClickListener(SignUp signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    public final void onClick(View view) {
        LoginManager.getInstance().logInWithReadPermissions(this.signUpActivity, Arrays.asList(new String[]{"public_profile", "email"}));
    }
}
