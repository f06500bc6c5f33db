/*
 * A Kotlin function object that, when invoked by the login flow, opens the main screen and
 * finishes the login activity, ignoring its argument.
 */
package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainNavigationAction2 implements Function1 {

    public final LoginCallback owner;

    public MainNavigationAction2(LoginCallback loginCallback) {
        this.owner = loginCallback;
    }

    @Override
    public final Object invoke(Object object) {
        LoginCallback owner = this.owner;
        Intent intent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(intent);
        // Finishing after startActivity removes the login screen from the back stack, so Back from
        // the main screen does not return to it.
        owner.activity.finish();
        return Unit.INSTANCE;
    }
}
