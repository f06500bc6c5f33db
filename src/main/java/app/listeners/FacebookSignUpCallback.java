package app.listeners;

import com.talsalin.beentrance.SignUp;

import app.util.Strings;

/**
 * Registers the user once a new access token arrives after the email was read.
 */
public class FacebookSignUpCallback extends i.i.c0 {
    public final SignUp.FacebookCallbacks signUpCallback;

    public final String email;

    public FacebookSignUpCallback(SignUp.FacebookCallbacks signUpCallback, String email) {
        this.signUpCallback = signUpCallback;
        this.email = email;
    }

    @Override
    public void a(i.i.z oldAccessToken, i.i.z newAccessToken) {
        i.i.c0 pending = this.signUpCallback.pendingRequest;
        // Unregisters the pending tracker only while it is active, so this runs once.
        if (pending.c) {
            pending.b.d(pending.a_4);
            pending.c = false;
        }
        String userId = newAccessToken.c;
        SignUp signUp = this.signUpCallback.signUp;
        String displayName = newAccessToken.g;
        String email = this.email;
        // Same picture address format as the immediate path in FacebookEmailCallback.
        String picture = Strings.concat("https://graph.facebook.com/", userId, "/picture?type=large");
        int defaultValue = SignUp.DEFAULT_VALUE;
        signUp.registerUser(userId, displayName, email, picture, "facebook");
    }
}
