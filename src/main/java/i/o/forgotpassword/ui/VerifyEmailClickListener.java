/*
 * Forwards a tap on the attached view to VerifyEmailActivity.submit(), keeping no state except the
 * activity reference.
 */
package i.o.forgotpassword.ui;

import android.view.View;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;

public final class VerifyEmailClickListener implements
    View.OnClickListener {

  public final VerifyEmailActivity activity;

  public VerifyEmailClickListener(final VerifyEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    activity.submit();
  }
}
