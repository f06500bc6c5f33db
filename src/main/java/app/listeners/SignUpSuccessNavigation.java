/*
 * Runs when the sign-up button's end animation finishes. It opens verification with forgotPassword
 * set to false, then finishes the sign-up activity so Back does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.VerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SignUpSuccessNavigation implements Function1 {

    public final SignUpCallback callback;

    public SignUpSuccessNavigation(SignUpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        SignUpCallback callback = this.callback;
        Intent intent = new Intent(callback.signUp, VerificationActivity.class);
        intent.putExtra("forgotPassword", false);
        callback.signUp.startActivity(intent);
        callback.signUp.finish();
        return Unit.INSTANCE;
    }
}
