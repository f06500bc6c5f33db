/*
 * Leaves the verify-email screen for the login screen. It first hides the soft keyboard using the
 * tapped view's window token, then starts LoginActivity and finishes this activity.
 */
package i.o.forgotpassword.ui;

import static android.content.Context.INPUT_METHOD_SERVICE;
import static android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;
import com.talsalin.beentrance.LoginActivity;

public final class VerifyEmailLoginClickListener implements
    View.OnClickListener {

  public final VerifyEmailActivity activity;

  public VerifyEmailLoginClickListener(final VerifyEmailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    final Activity activity = this.activity;
    final InputMethodManager inputManager =
        (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
    // HIDE_NOT_ALWAYS leaves the keyboard open if the user explicitly forced it open.
    inputManager.hideSoftInputFromWindow(v.getWindowToken(), HIDE_NOT_ALWAYS);
    final Intent intent = new Intent(activity, LoginActivity.class);
    activity.startActivity(intent);
    // Finishing removes this screen from the back stack, so Back from the login screen skips it.
    activity.finish();
  }
}
