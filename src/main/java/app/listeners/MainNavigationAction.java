package app.listeners;

import android.content.Intent;

import com.talsalin.beentrance.MainActivity;

/**
 * After login, opens the main screen and closes the login screen.
 */
public final class MainNavigationAction implements k.p.b.b {

    public final LoginAuthCallback callback;

    public MainNavigationAction(LoginAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object d(Object p1) {
        LoginAuthCallback callback = this.callback;
        i.h.a.a.a result = (i.h.a.a.a) p1;
        // Only the main screen starts; the intent carries no extras.
        Intent intent = new Intent(callback.activity, MainActivity.class);
        callback.activity.startActivity(intent);
        callback.activity.finish();
        return k.k_2.a;
    }
}
