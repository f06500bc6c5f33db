/*
 * Handles the reply to an email-verification request in the forgot-password flow. On success it
 * saves the email under "email" in the activity's preferences, and once the success animation ends
 * it opens the verification screen. On failure it plays the failed animation and shows a message
 * when one is available. Every outcome re-enables the login button, the email field and the verify
 * button.
 */
package i.o.forgotpassword.ui;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;
import com.talsalin.beentrance.Model.BasicResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.network.errors.DeviceInUseException;

public class VerifyEmailCallback implements Callback<BasicResponse> {

  public final VerifyEmailActivity activity;
  public final String email;

  public VerifyEmailCallback(final VerifyEmailActivity activity, final String email) {
    this.activity = activity;
    this.email = email;
  }

  @Override
  public void onResponse(final Call<BasicResponse> call, final Response<BasicResponse> response) {
    if (response.isSuccessful()) {
      try {
        // Any exception thrown while reading the body or saving the email falls to the catch below
        // and shows as a failed animation.
        if (response.body().isSuccess()) {
          activity.verify.loadingSuccessful();
          final SharedPreferences.Editor editor = activity.prefs.edit();
          editor.putString("email", email);
          // commit writes synchronously, so the email is already saved when the redirect is
          // scheduled.
          editor.commit();
          activity.verify.setAnimationEndAction(new VerifyEmailRedirectCallback(this));
        } else {
          activity.verify.loadingFailed();
        }
      } catch (final Exception e) {
        activity.verify.loadingFailed();
      }
    } else {
      activity.verify.loadingFailed();
      // Only a 404 shows a toast, using the message parsed from its error body into a
      // BasicResponse; other error statuses only play the failed animation.
      if (response.code() == HTTP_NOT_FOUND) {
        final BasicResponse errorResponse =
            activity.progressHelper.fromJson(response.errorBody().charStream(),
                BasicResponse.class);
        Toast.makeText(activity, errorResponse.getMessage(),
            Toast.LENGTH_SHORT).show();
      }
    }
    activity.loginButton.setEnabled(true);
    activity.email.setEnabled(true);
    activity.verify.setEnabled(true);
  }

  @Override
  public void onFailure(final Call<BasicResponse> call, final Throwable t) {
    activity.verify.loadingFailed();
    activity.loginButton.setEnabled(true);
    activity.email.setEnabled(true);
    activity.verify.setEnabled(true);
    // A DeviceInUseException gets the missing-user message, and any other failure is reported as a
    // connectivity problem.
    if (t instanceof DeviceInUseException) {
      VerifyEmailActivity.showDialog(activity, "User with given email does not exist.");
    } else {
      VerifyEmailActivity.showDialog(activity, "Please check your internet connection and try again.");
    }
  }
}
