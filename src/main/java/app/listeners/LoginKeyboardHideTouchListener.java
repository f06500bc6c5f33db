/*
 * Hides the soft keyboard whenever the attached view on the login screen is touched, using the
 * activity itself as the Context.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsalin.beentrance.LoginActivity;

public final class LoginKeyboardHideTouchListener implements View.OnTouchListener {
    private final LoginActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LoginActivity loginActivity = this.activity;
        ((InputMethodManager) loginActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 2);
        // Returning false keeps the touch unconsumed, so the touched view still receives it.
        return false;
    }

    public LoginKeyboardHideTouchListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
