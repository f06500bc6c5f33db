package i.o.forgotpassword.ui;

import android.widget.Toast;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;
import com.talsalin.beentrance.Model.BasicResponse;

import q.d;
import q.e0;
import q.f_2;

/**
 * Handles the change-password result and re-enables the inputs afterwards, whatever the outcome.
 */
public class ChangePasswordCallback implements f_2<BasicResponse> {

  public final ChangePasswordActivity activity;

  public ChangePasswordCallback(final ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(final d<BasicResponse> call, final e0<BasicResponse> response) {
    if (response.a()) {
      // The button animation finishes on any HTTP success, even when the body reports failure.
      activity.changePasswordButton.b();
      if (response.b.isSuccess()) {
        Toast.makeText(activity, "Your password has been changed.",
            Toast.LENGTH_SHORT).show();
        // The redirect is attached only on success, so a reported failure leaves the user on this
        // screen.
        activity.changePasswordButton.setAnimationEndAction(new LoginRedirectCallback(this));
      }
    }
    // Runs for every response, including HTTP errors, so the form is always usable again.
    activity.changePasswordButton.setEnabled(true);
    activity.password.setEnabled(true);
    activity.confirm_password.setEnabled(true);
  }

  @Override
  public void b(final d<BasicResponse> call, final Throwable t) {
    // Network failure: the button animation is ended, then the fields are re-enabled and a toast
    // is shown.
    activity.changePasswordButton.a();
    activity.changePasswordButton.setEnabled(true);
    activity.password.setEnabled(true);
    activity.confirm_password.setEnabled(true);
    Toast.makeText(activity, "Failed to change Password !!",
        Toast.LENGTH_SHORT).show();
  }
}
