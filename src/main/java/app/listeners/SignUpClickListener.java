/*
 * Starts validation and sign-up on the sign-up activity whenever the attached view is clicked.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.SignUp;

public final class SignUpClickListener implements View.OnClickListener {
    private final SignUp signUpActivity;

    public SignUpClickListener(SignUp signUpActivity) {
        this.signUpActivity = signUpActivity;
    }

    @Override
    public final void onClick(View v) {
        signUpActivity.validateAndSignUp();
    }
}
