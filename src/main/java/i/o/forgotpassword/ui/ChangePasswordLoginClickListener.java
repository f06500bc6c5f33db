/*
 * Leaves the change-password screen for the login screen when the attached view is tapped.
 */
package i.o.forgotpassword.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;
import com.talsalin.beentrance.LoginActivity;

public final class ChangePasswordLoginClickListener implements
    View.OnClickListener {

  public final ChangePasswordActivity activity;

  public ChangePasswordLoginClickListener(final ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    final Activity activity = this.activity;
    activity.startActivity(new Intent(activity, LoginActivity.class));
    // Finishing removes this screen from the back stack, so Back from the login screen does not
    // return to the form.
    activity.finish();
  }
}
