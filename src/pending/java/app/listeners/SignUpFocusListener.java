package app.listeners;

import com.talsalin.beentrance.SignUp;

/**
 * Moves focus to the create-account text when isShown is false.
 */
public final class SignUpFocusListener implements m.a.a.a.d {
    public final SignUp activity;


    @Override
    public final void a(boolean isShown) {
        SignUp signUp = this.activity;
        if (!isShown) {
            signUp.createAccountText.requestFocus();
        }

    }

    public SignUpFocusListener(SignUp activity) {
        this.activity = activity;
    }
}
