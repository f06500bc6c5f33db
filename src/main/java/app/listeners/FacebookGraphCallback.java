/*
 * Handles the result of a Graph API user request during login. On success it reads the email. When
 * a current profile is known, it signs in with the server using the profile id, the profile name,
 * the email and a large-picture URL. When no profile is known, it stores a new
 * FacebookLoginCallback carrying the email on the login task.
 */
package app.listeners;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.talsalin.beentrance.LoginActivity.LoginFlowTask;

import org.json.JSONObject;

public final class FacebookGraphCallback implements GraphRequest.GraphJSONObjectCallback {
    public final LoginFlowTask loginHelper;

    public FacebookGraphCallback(LoginFlowTask loginHelper) {
        this.loginHelper = loginHelper;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        LoginFlowTask fb = loginHelper;
        // A response with an error is ignored entirely: no sign-in happens and no callback is
        // stored.
        if (response.getError() == null) {
            // optString returns an empty string, not null, when the object has no email field.
            String userEmail = object.optString("email");

            Profile accessToken = Profile.getCurrentProfile();
            if (accessToken != null) {
                String fbId = accessToken.getId();
                // This holds the profile's display name, which is passed as the second sign-in
                // argument.
                String fbToken = accessToken.getName();
                String imageUrl = "https://graph.facebook.com/" + fbId + "/picture?type=large";
                fb.activity.signInWithServer(fbId, fbToken, userEmail, imageUrl, "facebook");
            } else {
                fb.graphResponse = (new FacebookLoginCallback(fb, userEmail));
            }
        }
    }


}
