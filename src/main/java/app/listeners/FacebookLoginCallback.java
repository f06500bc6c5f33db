/*
 * Waits for the Facebook profile during login, then signs in with the server using the profile id
 * and name, the email captured earlier, a large picture URL built from the id, and provider
 * "facebook".
 */
package app.listeners;

import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.LoginActivity.LoginFlowTask;

public class FacebookLoginCallback extends ProfileTracker {
    public final String email;
    public final LoginFlowTask loginTask;

    public FacebookLoginCallback(LoginFlowTask loginFlowTask, String email) {
        this.loginTask = loginFlowTask;
        this.email = email;
    }

    @Override
    public void onCurrentProfileChanged(Profile currentAccessToken, Profile profile) {
        // Stop tracking further profile changes
        ProfileTracker tracker = loginTask.graphResponse;
        // The tracker stored on the login task is stopped before signing in, so it reports no
        // further profile changes.
        if (tracker.isTracking()) {
            tracker.stopTracking();
        }
        String facebookUserId = profile.getId();
        LoginActivity activity = loginTask.activity;
        activity.signInWithServer(facebookUserId, profile.getName(), this.email, "https://graph.facebook.com/" + facebookUserId + "/picture?type=large", "facebook");
    }
}
