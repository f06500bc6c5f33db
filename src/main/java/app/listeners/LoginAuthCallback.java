/*
 * Retrofit callback for the login verification request made from VerificationActivity. A
 * successful response whose body reports success marks the verify button loaded, stores the
 * returned user data, token and entered code in the activity's preferences, and sets
 * MainNavigationAction as the button's animation end action. Any other response, or an exception
 * while handling one, marks loading failed and clears the code field. A network failure does the
 * same and also shows a dialog whose text depends on the error type.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.talsalin.beentrance.Model.AuthData;
import com.talsalin.beentrance.Model.LoginAuth;
import com.talsalin.beentrance.VerificationActivity;

import app.network.errors.OtherException;

public class LoginAuthCallback implements retrofit2.Callback<LoginAuth> {
    public final VerificationActivity activity;
    /**
     * The code the user entered, saved under the "code" key on success.
     */
    public final String code;

    @Override
    public void onResponse(retrofit2.Call<LoginAuth> call, retrofit2.Response<LoginAuth> response) {
        try {
            // The body is read only after isSuccessful; a null body on a successful status throws
            // and is handled by the catch below like a failed response.
            if (response.isSuccessful() && response.body().isSuccess()) {
                this.activity.verifyButton.loadingSuccessful();
                AuthData data = response.body().getData();
                SharedPreferences.Editor editor = this.activity.preferences.edit();
                editor.putBoolean("loginCheck", true);
                editor.putString("userName", data.getName());
                editor.putString("email", data.getEmail());
                editor.putString("tokenKey", data.getToken());
                editor.putString("code", this.code);
                editor.putBoolean("enrolled", data.getSubscribed());
                editor.putBoolean("notifiable", data.getNotifiable());
                // commit writes synchronously, so the saved values are in place before the end
                // action is set.
                editor.commit();
                this.activity.verifyButton.setAnimationEndAction(new MainNavigationAction(this));
            } else {
                this.activity.verifyButton.loadingFailed();
                this.activity.verificationCode.setText(null);
            }
        } catch (Exception e) {
            this.activity.verifyButton.loadingFailed();
            this.activity.verificationCode.setText(null);
        }

        // Runs after both the success and failure branches, so inputs are re-enabled once the
        // response is handled.
        VerificationActivity.setActivityInputsEnabled(this.activity, true);
    }

    @Override
    public void onFailure(retrofit2.Call<LoginAuth> call, Throwable t) {
        this.activity.verifyButton.loadingFailed();
        VerificationActivity.setActivityInputsEnabled(this.activity, true);
        this.activity.verificationCode.setText(null);
        VerificationActivity target;
        String message;
        // An OtherException is reported as an invalid code; any other failure gets a general
        // message.
        if (t instanceof OtherException) {
            target = this.activity;
            message = "Verification Code is not valid.";
        } else {
            target = this.activity;
            message = "Sorry. Failed to perform verification.";
        }

        VerificationActivity.showMessageDialog(target, message);
    }

    public LoginAuthCallback(VerificationActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }
}
