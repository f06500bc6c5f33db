package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.VerificationActivity;

/**
 * After sign-up succeeds, goes to verification in normal mode rather than password reset.
 */
public final class SignUpSuccessNavigation implements k.p.b.b {

    public final SignUpCallback callback;

    public SignUpSuccessNavigation(SignUpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object d(Object p1) {
        SignUpCallback callback = this.callback;
        i.h.a.a.a result = (i.h.a.a.a) p1;
        Intent intent = new Intent(callback.signUp, VerificationActivity.class);
        // False marks this as a new account, not a forgotten password.
        intent.putExtra("forgotPassword", false);
        callback.signUp.startActivity(intent);
        callback.signUp.finish();
        return k.k_2.a;
    }
}
