package app.listeners;

import com.talsalin.beentrance.SignUp;

import org.json.JSONObject;

import app.util.Strings;

/**
 * Handles the reply to the Facebook email request and registers the user.
 */
public final class FacebookEmailCallback implements i.i.s.d {
    public final SignUp.FacebookCallbacks signUpCallback;

    public FacebookEmailCallback(SignUp.FacebookCallbacks signUpCallback) {
        this.signUpCallback = signUpCallback;
    }

    @Override
    public final void a(JSONObject object, i.i.w response) {
        SignUp.FacebookCallbacks callback = this.signUpCallback;
        // A non-null response.c ends the callback without registering and without reporting
        // anything.
        if (response.c == null) {
            // optString returns an empty string when the email field is absent, so email is never
            // null.
            String email = object.optString("email");
            i.i.z accessToken = i.i.z.b();
            // With no token yet, registration waits for the token change, carrying the email
            // already read.
            if (accessToken != null) {
                String userId = accessToken.c;
                SignUp signUp = callback.signUp;
                String displayName = accessToken.g;
                // Builds the large profile picture address from the user id.
                String picture = Strings.concat("https://graph.facebook.com/", userId, "/picture?type=large");
                int defaultValue = SignUp.DEFAULT_VALUE;
                signUp.registerUser(userId, displayName, email, picture, "facebook");
            } else {
                // Wait until the profile becomes available before registering.
                callback.pendingRequest = new FacebookSignUpCallback(callback, email);
            }
        }
    }
}
