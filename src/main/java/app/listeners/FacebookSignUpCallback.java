/*
 * Finishes a Facebook sign-up that had to wait for the profile. It is created with the already
 * fetched email and stored on the callbacks object as its tracker. When the current profile
 * changes, it stops that tracker so later profile changes do not register again. It then registers
 * the user from the new profile.
 */
package app.listeners;

import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.talsalin.beentrance.SignUp;

import app.util.Strings;

public class FacebookSignUpCallback extends ProfileTracker {
    public final SignUp.FacebookCallbacks signUpCallback;

    public final String email;

    public FacebookSignUpCallback(SignUp.FacebookCallbacks signUpCallback, String email) {
        this.signUpCallback = signUpCallback;
        this.email = email;
    }

    @Override
    public void onCurrentProfileChanged(Profile oldAccessToken, Profile newAccessToken) {
        ProfileTracker pending = this.signUpCallback.accessTokenTracker;
        if (pending.isTracking()) {
            pending.stopTracking();
        }
        // The new profile supplies the id and name, and the id builds the same large-picture URL
        // that the immediate path uses.
        String userId = newAccessToken.getId();
        SignUp signUp = this.signUpCallback.signUp;
        String displayName = newAccessToken.getName();
        String email = this.email;
        String picture = Strings.concat("https://graph.facebook.com/", userId, "/picture?type=large");
        int defaultValue = SignUp.DEFAULT_VALUE;
        signUp.registerUser(userId, displayName, email, picture, "facebook");
    }
}
