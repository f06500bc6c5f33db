/*
 * Continue handler on the policy screen that opens the screen the user came from, sign-up or email
 * verification, then closes the policy screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.ForgotPassword.VerifyEmailActivity;
import com.talsalin.beentrance.PolicyView;
import com.talsalin.beentrance.SignUp;

public final class PolicyContinueClickListener implements View.OnClickListener {
    public final PolicyView activity;

    @Override
    public final void onClick(View v) {

        // The two flags are checked independently: if both are set both activities start, and if
        // neither is set the screen just finishes.
        if (this.activity.fromSignUp)
            this.activity.startActivity(new Intent(this.activity, SignUp.class));
        if(this.activity.fromVerifyEmail)
            this.activity.startActivity(new Intent(this.activity, VerifyEmailActivity.class));

        this.activity.finish();
    }

    public PolicyContinueClickListener(PolicyView activity) {
        this.activity = activity;
    }
}
