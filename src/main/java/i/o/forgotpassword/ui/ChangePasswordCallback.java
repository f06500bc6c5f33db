/*
 * Handles the server's reply to a change-password request. The button animation shows success or
 * failure and a toast reports the result. On success, the animation's end action opens the login
 * screen. Both callbacks re-enable the button and both password fields, so the form can be used
 * again after any outcome.
 */
package i.o.forgotpassword.ui;

import android.widget.Toast;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;
import com.talsalin.beentrance.Model.BasicResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordCallback implements Callback<BasicResponse> {

  public final ChangePasswordActivity activity;

  public ChangePasswordCallback(final ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(final Call<BasicResponse> call, final Response<BasicResponse> response) {
    // A non-2xx HTTP status plays the failed animation but shows no toast.
    if (response.isSuccessful()) {
      // The button animation follows the result reported in the body.
      if (response.body().isSuccess()) {
        activity.changePasswordButton.loadingSuccessful();
        Toast.makeText(activity, "Your password has been changed.",
            Toast.LENGTH_SHORT).show();
        // The redirect waits for the success animation to finish instead of leaving the screen at
        // once.
        activity.changePasswordButton.setAnimationEndAction(new LoginRedirectCallback(this));
      } else {
        activity.changePasswordButton.loadingFailed();
        Toast.makeText(activity, "Failed to change Password !!",
            Toast.LENGTH_SHORT).show();
      }
    } else {
      activity.changePasswordButton.loadingFailed();
    }
    activity.changePasswordButton.setEnabled(true);
    activity.password.setEnabled(true);
    activity.confirm_password.setEnabled(true);
  }

  @Override
  public void onFailure(final Call<BasicResponse> call, final Throwable t) {
    activity.changePasswordButton.loadingFailed();
    activity.changePasswordButton.setEnabled(true);
    activity.password.setEnabled(true);
    activity.confirm_password.setEnabled(true);
    Toast.makeText(activity, "Failed to change Password !!",
        Toast.LENGTH_SHORT).show();
  }
}
