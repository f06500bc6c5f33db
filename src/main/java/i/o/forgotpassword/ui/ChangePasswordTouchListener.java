/*
 * Hides the soft keyboard whenever the attached view on the change-password screen is touched.
 */
package i.o.forgotpassword.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;

public final class ChangePasswordTouchListener implements
    View.OnTouchListener {

  public final ChangePasswordActivity activity;

  public ChangePasswordTouchListener(final ChangePasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    final ChangePasswordActivity activity = this.activity;
    InputMethodManager inputManager =
        (InputMethodManager)
            activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    // The touched view's window token selects which window's input to close, and HIDE_NOT_ALWAYS
    // leaves the keyboard open if the user explicitly forced it open.
    inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    // Returning false leaves the touch unconsumed, so the view still scrolls, clicks or takes
    // focus as usual.
    return false;
  }
}
