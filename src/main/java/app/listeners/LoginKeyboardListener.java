/*
 * Reacts to the soft keyboard opening or closing on the login screen.
 */
package app.listeners;

import com.talsalin.beentrance.LoginActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class LoginKeyboardListener implements KeyboardVisibilityEventListener {
    public final LoginActivity activity;

    public LoginKeyboardListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean isOpen) {
        // On close, focus moves to the login layout so no text field keeps it; opening does
        // nothing.
        if (!isOpen) {
            this.activity.loginLayout.requestFocus();
        }
    }
}
