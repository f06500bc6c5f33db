/*
 * Hides the soft keyboard whenever the attached view on the verify-email screen is touched,
 * without consuming the touch.
 */
package i.o.forgotpassword.ui;

import static android.content.Context.INPUT_METHOD_SERVICE;
import static android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;

public final class VerifyEmailTouchListener implements
    View.OnTouchListener {

  public final VerifyEmailActivity activity;

  public VerifyEmailTouchListener(final VerifyEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    final VerifyEmailActivity activity = this.activity;
    InputMethodManager inputManager =
        (InputMethodManager)
            activity.getSystemService(INPUT_METHOD_SERVICE);
    // HIDE_NOT_ALWAYS keeps a keyboard the user forced open, and the touched view's window token
    // selects the window whose input is closed.
    inputManager.hideSoftInputFromWindow(v.getWindowToken(),
        HIDE_NOT_ALWAYS);
    // Returning false lets the view go on handling the touch normally afterwards.
    return false;
  }
}
