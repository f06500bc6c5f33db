/*
 * Click handler that starts code verification by calling the verification activity's verifyCode,
 * with no checks of its own before the call.
 */
package app.listeners;

import android.view.View;

import com.talsalin.beentrance.VerificationActivity;

public final class VerificationClickListener implements View.OnClickListener {
    public final VerificationActivity activity;

    public VerificationClickListener(VerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VerificationActivity verificationActivity = this.activity;
        verificationActivity.verifyCode();
    }
}
