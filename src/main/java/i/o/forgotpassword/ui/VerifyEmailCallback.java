package i.o.forgotpassword.ui;

import static java.net.HttpURLConnection.HTTP_NOT_FOUND;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;
import com.talsalin.beentrance.Model.BasicResponse;

import q.d;
import q.e0;
import q.f_2;

import app.network.errors.DeviceInUseException;

/**
 * Handles the email check result; the email is kept so it can be stored on success.
 */
public class VerifyEmailCallback implements f_2<BasicResponse> {

  public final VerifyEmailActivity activity;
  public final String email;

  public VerifyEmailCallback(final VerifyEmailActivity activity, final String email) {
    this.activity = activity;
    this.email = email;
  }

  @Override
  public void a(final d<BasicResponse> call, final e0<BasicResponse> response) {
    if (response.a()) {
      try {
        if (response.b.isSuccess()) {
          activity.verify.b();
          // The email is saved before the redirect so the next screen can read it; commit() writes
          // synchronously.
          final SharedPreferences.Editor editor = activity.prefs.edit();
          editor.putString("email", email);
          editor.commit();
          activity.verify.setAnimationEndAction(new VerifyEmailRedirectCallback(this));
        } else {
          activity.verify.a();
        }
      } catch (final Exception e) {
        activity.verify.a();
      }
    } else {
      activity.verify.a();
      // Only a 404 has its error body parsed and its message shown; other HTTP errors stay silent.
      if (response.a.g == HTTP_NOT_FOUND) {
        final BasicResponse errorResponse =
            activity.progressHelper.d(response.c.c(),
                BasicResponse.class);
        Toast.makeText(activity, errorResponse.getMessage(),
            Toast.LENGTH_SHORT).show();
      }
    }
    // Runs for every response so the inputs are usable again after any result.
    activity.loginButton.setEnabled(true);
    activity.email.setEnabled(true);
    activity.verify.setEnabled(true);
  }

  @Override
  public void b(final d<BasicResponse> call, final Throwable t) {
    activity.verify.a();
    activity.loginButton.setEnabled(true);
    activity.email.setEnabled(true);
    activity.verify.setEnabled(true);
    // This exception type gets the no-such-user message; every other failure is treated as a
    // connection problem.
    if (t instanceof DeviceInUseException) {
      VerifyEmailActivity.showDialog(activity, "User with given email does not exist.");
    } else {
      VerifyEmailActivity.showDialog(activity, "Please check your internet connection and try again.");
    }
  }
}
