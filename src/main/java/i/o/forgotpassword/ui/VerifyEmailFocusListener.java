/*
 * When the soft keyboard hides on the verify-email screen, focus moves to the activity's
 * mainLayout, away from whichever field held it. The keyboard appearing changes nothing.
 */
package i.o.forgotpassword.ui;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;

public final class VerifyEmailFocusListener implements
    net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {

  public final VerifyEmailActivity activity;

  public VerifyEmailFocusListener(final VerifyEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onVisibilityChanged(final boolean isShown) {
    final VerifyEmailActivity activity = this.activity;
    if (!isShown) {
      activity.mainLayout.requestFocus();
    }
  }
}
