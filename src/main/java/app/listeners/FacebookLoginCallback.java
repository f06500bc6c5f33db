package app.listeners;

import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.LoginActivity.LoginFlowTask;

/**
 * Profile tracker callback used in Facebook login: once the profile arrives, it signs in to the
 * server using it.
 */
public class FacebookLoginCallback extends ProfileTracker {
    public final String email;
    public final LoginFlowTask loginListener;

    public FacebookLoginCallback(LoginFlowTask loginFlowTask, String str) {
        this.loginListener = loginFlowTask;
        this.email = str;
    }

    @Override
    public void onCurrentProfileChanged(Profile currentAccessToken, Profile profile) {
        // Stop tracking further profile changes
        ProfileTracker tracker = loginListener.graphResponse;
        // Stops tracking first so later profile changes cannot start a second server sign-in.
        if (tracker.isTracking()) {
            tracker.stopTracking();
        }
        String facebookUserId = profile.getId();
        LoginActivity activity = loginListener.activity;
        // The picture URL is built from the Facebook user id using the Graph API large picture
        // type.
        activity.signInWithServer(facebookUserId, profile.getName(), this.email, "https://graph.facebook.com/" + facebookUserId + "/picture?type=large", "facebook");
    }
}
