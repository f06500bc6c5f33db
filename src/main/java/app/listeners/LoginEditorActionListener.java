/*
 * Starts a login attempt when the keyboard's done action or enter key is used in a login field;
 * any other editor action is left to default handling.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.talsalin.beentrance.LoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        LoginActivity activity = this.activity;
        boolean handled;
        // 6 is IME_ACTION_DONE, 0 is IME_NULL (hardware enter key)
        if (i != 6 && i != 0) {
            handled = false;
        } else {
            activity.attemptLogin();
            // Returning true marks the event as consumed, so the keyboard does not also apply its
            // own action.
            handled = true;
        }
        return handled;
    }
}
