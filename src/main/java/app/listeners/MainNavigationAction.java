/*
 * A Kotlin one-argument function. When invoked, it opens the main screen from the login activity
 * held by LoginAuthCallback and then finishes that activity.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainNavigationAction implements Function1 {

    public final LoginAuthCallback callback;

    public MainNavigationAction(LoginAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        LoginAuthCallback callback = this.callback;
        Intent intent = new Intent(callback.activity, MainActivity.class);
        callback.activity.startActivity(intent);
        callback.activity.finish();
        // The argument is ignored. Returning Unit.INSTANCE meets the Function1 contract for a
        // function that yields nothing.
        return Unit.INSTANCE;
    }
}
