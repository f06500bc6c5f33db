/*
 * Handles the reply to the sign-up request. A successful HTTP response whose body reports success
 * does three things: it marks the sign-up button's loading as successful, stores the user name,
 * email and returned token in preferences, and queues navigation to verification for when the
 * button's animation ends. Any other response, or an exception while reading it, marks loading as
 * failed. In every case the form is re-enabled. A network failure also re-enables the form and
 * shows an error dialog.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.talsalin.beentrance.Model.SignUpAuth;
import com.talsalin.beentrance.SignUp;

import app.network.errors.DeviceInUseException;

public class SignUpCallback implements retrofit2.Callback<SignUpAuth> {
    public final SignUp signUp;
    public final String userName;
    public final String email;

    public SignUpCallback(SignUp signUp, String userName, String email) {
        this.signUp = signUp;
        this.userName = userName;
        this.email = email;
    }

    @Override
    public void onResponse(retrofit2.Call<SignUpAuth> call, retrofit2.Response<SignUpAuth> response) {
        try {
            // A successful status with a null body throws here and lands in the catch, which fails
            // the loading.
            if (response.isSuccessful() && response.body().isSuccess()) {

                this.signUp.signUp.loadingSuccessful();

                final SharedPreferences.Editor editor = this.signUp.sharedPreferences.edit();
                editor.putString("userName", userName);
                editor.putString("email", email);
                editor.putString("tokenKey", response.body().getData());
                // commit writes synchronously, so the values are stored before the animation-end
                // navigation can run.
                editor.commit();

                this.signUp.signUp.setAnimationEndAction(new SignUpSuccessNavigation(this));
            } else {
                this.signUp.signUp.loadingFailed();
            }
        } catch (Exception e) {
            this.signUp.signUp.loadingFailed();
        }
        // Re-enabling runs after both the success and failure branches, so the form is never left
        // disabled.
        this.signUp.setFormEnabled(true);
    }

    @Override
    public void onFailure(retrofit2.Call<SignUpAuth> call, Throwable t) {
        this.signUp.setFormEnabled(true);
        this.signUp.signUp.loadingFailed();
        SignUp signUp;
        String msg;
        // DeviceInUseException is reported as an existing email, and every other throwable as a
        // connectivity problem.
        if (t instanceof DeviceInUseException) {
            signUp = this.signUp;
            msg = "User with given email already exists.";
        } else {
            signUp = this.signUp;
            msg = "Please check your internet connection and try again.";
        }
        SignUp.showErrorDialog(signUp, msg);
    }
}
