/*
 * Submits the verify-email form when the keyboard's Done action fires; other editor actions are
 * ignored.
 */
package i.o.forgotpassword.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;

public final class VerifyEmailEditorActionListener implements
    TextView.OnEditorActionListener {

  public final VerifyEmailActivity activity;

  public VerifyEmailEditorActionListener(final VerifyEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(final TextView v, final int actionId,
                                      final KeyEvent event) {
    final VerifyEmailActivity activity = this.activity;
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.submit();
    }
    // Returning false leaves the action unconsumed even after submitting, so default handling for
    // Done, such as closing the keyboard, still runs.
    return false;
  }
}
