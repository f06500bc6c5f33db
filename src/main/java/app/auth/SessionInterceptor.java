package app.auth;

import android.content.Context;

import app.network.errors.DeviceInUseException;
import app.network.errors.OtherException;

import i.m.d.i_2;

import o.i0;
import o.n0.g.g_2;
import o.x;

/**
 * Maps HTTP status codes on every response to app exceptions, so callers see a 401 or 403 as a
 * thrown error rather than as a response.
 */
public class SessionInterceptor implements x {

    public SessionInterceptor(Context context) {
        new i_2();
        context.getSharedPreferences("MyPrefs", 0);
    }


    @Override
    public i0 a(x.a chain) {
        try {
            g_2 realChain = (g_2) chain;
            i0 response = realChain.d(realChain.f);

            // A 401 is reported as DeviceInUseException, which ChatMessageSendCallback turns into
            // the login dialog.
            if (response.g == 401) {
                throw new DeviceInUseException();
            } else if (response.g == 403) {
                throw new OtherException();
            }
            return response;
        } catch (Throwable thrown) {
            // Rethrows unchanged, checked or not, even though the overridden method declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception, checked or not, from a method that declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
