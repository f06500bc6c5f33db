/*
 * On click, sends the user from the verification screen to login. It finishes verification so that
 * screen is not left on the back stack behind login.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talsalin.beentrance.LoginActivity;
import com.talsalin.beentrance.VerificationActivity;

public final class VerificationLoginClickListener implements View.OnClickListener {

    public final VerificationActivity activity;

    public VerificationLoginClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
