package app.listeners;

import com.talsalin.beentrance.LoginActivity.LoginFlowTask;

import org.json.JSONObject;

public final class FacebookGraphCallback implements i.i.s.d {
    public final LoginFlowTask loginHelper;

    public FacebookGraphCallback(LoginFlowTask loginHelper) {
        this.loginHelper = loginHelper;
    }

    @Override
    public final void a(JSONObject object, i.i.w response) {
        LoginFlowTask fb = loginHelper;
        if (response.c == null) {
            String userEmail = object.optString("email");

            i.i.z accessToken = i.i.z.b();
            if (accessToken != null) {
                String fbId = accessToken.c;
                String fbToken = accessToken.g;
                String imageUrl = "https://graph.facebook.com/" + fbId + "/picture?type=large";
                fb.activity.signInWithServer(fbId, fbToken, userEmail, imageUrl, "facebook");
            } else {
                fb.loginCallback = (new FacebookLoginCallback(fb, userEmail));
            }
        }
    }


}
