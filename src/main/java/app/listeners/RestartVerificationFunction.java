/*
 * Kotlin one-argument callback that ignores its argument, opens the verification screen from the
 * LoginCallback's activity, finishes that activity and returns Unit.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.VerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RestartVerificationFunction implements Function1 {
    public final LoginCallback callback;

    public RestartVerificationFunction(LoginCallback callback) {
        this.callback = callback;
    }

    public final Object invoke(Object obj) {
        LoginCallback callback = this.callback;
        Intent intent = new Intent(callback.activity, VerificationActivity.class);
        // CLEAR_TOP removes any activities above an existing verification screen in the task, and
        // NEW_TASK starts it in a new task where needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callback.activity.startActivity(intent);
        callback.activity.finish();
        return Unit.INSTANCE;
    }
}
