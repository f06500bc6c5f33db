/*
 * Reacts to the soft keyboard showing or hiding on the change-password screen. When the keyboard
 * closes, focus moves to the activity's enterNewPasswordText view.
 */
package i.o.forgotpassword.ui;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;

public final class ChangePasswordKeyboardListener implements
    net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {

  public final ChangePasswordActivity activity;

  public ChangePasswordKeyboardListener(final ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onVisibilityChanged(final boolean isShown) {
    final ChangePasswordActivity activity = this.activity;
    // The keyboard appearing changes nothing.
    if (!isShown) {
      activity.enterNewPasswordText.requestFocus();
    }
  }
}
