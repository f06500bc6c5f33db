/*
 * Handles the Graph API reply that carries the user's email during Facebook sign-up. On success it
 * reads the email. If the SDK already has a current profile, it registers the user at once with
 * the profile id, name, email and a large-picture URL built from the id. If no profile is loaded
 * yet, it stores a FacebookSignUpCallback as the tracker on the shared callbacks object, and that
 * tracker finishes registration when a profile arrives.
 */
package app.listeners;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.talsalin.beentrance.SignUp;

import org.json.JSONObject;

import app.util.Strings;

public final class FacebookEmailCallback implements GraphRequest.GraphJSONObjectCallback {
    public final SignUp.FacebookCallbacks signUpCallback;

    public FacebookEmailCallback(SignUp.FacebookCallbacks signUpCallback) {
        this.signUpCallback = signUpCallback;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        SignUp.FacebookCallbacks callback = this.signUpCallback;
        // A non-null response.getError() ends the callback without registering and without reporting
        // anything.
        if (response.getError() == null) {
            // optString does not throw when the email field is absent, so registration still goes
            // ahead.
            String email = object.optString("email");
            Profile accessToken = Profile.getCurrentProfile();
            if (accessToken != null) {
                String userId = accessToken.getId();
                SignUp signUp = callback.signUp;
                String displayName = accessToken.getName();
                // The picture URL is the Graph picture endpoint for this user id, with a large
                // size requested.
                String picture = Strings.concat("https://graph.facebook.com/", userId, "/picture?type=large");
                int defaultValue = SignUp.DEFAULT_VALUE;
                signUp.registerUser(userId, displayName, email, picture, "facebook");
            } else {
                // Wait until the profile becomes available before registering.
                callback.accessTokenTracker = new FacebookSignUpCallback(callback, email);
            }
        }
    }
}
