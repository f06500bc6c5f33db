/*
 * Forwards a tap on the attached view to ChangePasswordActivity.submit(), keeping no state except
 * the activity reference.
 */
package i.o.forgotpassword.ui;

import android.view.View;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;

public final class ChangePasswordClickListener implements
    View.OnClickListener {

  public final ChangePasswordActivity activity;

  public ChangePasswordClickListener(final ChangePasswordActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onClick(final View v) {
    activity.submit();
  }
}
