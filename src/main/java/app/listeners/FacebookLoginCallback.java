package app.listeners;

import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.LoginActivity.LoginFlowTask;

/**
 * Profile tracker callback used in Facebook login: once the profile arrives, it signs in to the
 * server using it.
 */
public class FacebookLoginCallback extends i.i.c0 {
    public final String email;
    public final LoginFlowTask loginListener;

    public FacebookLoginCallback(LoginFlowTask loginFlowTask, String str) {
        this.loginListener = loginFlowTask;
        this.email = str;
    }

    @Override // i.i.c0
    public void a(i.i.z currentAccessToken, i.i.z profile) {
        // Stop tracking further profile changes
        i.i.c0 tracker = loginListener.profileTracker;
        // Stops tracking first so later profile changes cannot start a second server sign-in.
        if (tracker.c) {
            tracker.b.d(tracker.a_4);
            tracker.c = false;
        }
        String facebookUserId = profile.c;
        LoginActivity activity = loginListener.outer;
        // The picture URL is built from the Facebook user id using the Graph API large picture
        // type.
        activity.signInWithServer(facebookUserId, profile.g, this.email, "https://graph.facebook.com/" + facebookUserId + "/picture?type=large", "facebook");
    }
}
