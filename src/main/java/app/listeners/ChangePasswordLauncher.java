/*
 * Kotlin Function1 callback that ignores its argument. It opens ChangePasswordActivity from the
 * verification activity, then finishes that activity so Back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.ForgotPassword.ChangePasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangePasswordLauncher implements Function1 {
    public final VerificationCallback receiver;

    @Override
    public final Object invoke(Object result) {
        VerificationCallback callback = this.receiver;
        Intent changePassWordIntent = new Intent(callback.verificationActivity, ChangePasswordActivity.class);
        callback.verificationActivity.startActivity(changePassWordIntent);
        callback.verificationActivity.finish();
        // A Kotlin function declared to return Unit must return Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    public ChangePasswordLauncher(VerificationCallback receiver) {
        this.receiver = receiver;
    }
}
