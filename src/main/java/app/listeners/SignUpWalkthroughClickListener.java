/*
 * Leaves sign-up for the walkthrough. It hides the keyboard for the clicked view, starts
 * WalkthroughActivity, and finishes the sign-up screen so that back does not return to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.SignUp;
import com.talsalin.beentrance.Walkthrough.WalkthroughActivity;

public final class SignUpWalkthroughClickListener implements View.OnClickListener {
    public final SignUp activity;

    public SignUpWalkthroughClickListener(SignUp activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SignUp signUp = this.activity;

        signUp.hideKeyboard(v);
        signUp.startActivity(new Intent(signUp, WalkthroughActivity.class));
        signUp.finish();
    }
}
