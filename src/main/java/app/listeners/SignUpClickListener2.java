/*
 * Starts the Google sign-in flow from the sign-up screen on click.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.SignUp;

public final class SignUpClickListener2 implements View.OnClickListener {
    private final SignUp activity;

    @Override
    public final void onClick(View view) {
        SignUp activity = this.activity;
        // The activity's result handler must check for this same request code, 8129, to pick up
        // the sign-in result.
        activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 8129);
    }

    public SignUpClickListener2(SignUp signUp) {
        this.activity = signUp;
    }
}
