/*
 * Keyboard visibility listener for the SignUp screen that moves focus to createAccountText
 * whenever the soft keyboard is hidden.
 */
package app.listeners;

import com.talsalin.beentrance.SignUp;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class SignUpFocusListener implements KeyboardVisibilityEventListener {
    public final SignUp activity;


    @Override
    public final void onVisibilityChanged(boolean isShown) {
        SignUp signUp = this.activity;
        // When the keyboard is shown, nothing changes.
        if (!isShown) {
            signUp.createAccountText.requestFocus();
        }

    }

    public SignUpFocusListener(SignUp activity) {
        this.activity = activity;
    }
}
