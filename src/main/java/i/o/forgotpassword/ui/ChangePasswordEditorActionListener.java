/*
 * Submits the change-password form when the keyboard's Done action fires, so pressing Done acts
 * like tapping the button; other editor actions are ignored.
 */
package i.o.forgotpassword.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;

public final class ChangePasswordEditorActionListener implements
    TextView.OnEditorActionListener {

  public final ChangePasswordActivity activity;

  public ChangePasswordEditorActionListener(final ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(final TextView v, final int actionId,
                                      final KeyEvent event) {
    final ChangePasswordActivity activity = this.activity;
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.submit();
    }
    // Returning false leaves the action unconsumed even after submitting, so the platform's
    // default handling for Done, such as closing the keyboard, still runs.
    return false;
  }
}
