/*
 * Passes each OkHttp request down the chain and checks the response status: a 401 becomes
 * DeviceInUseException, a 403 becomes OtherException, and any other response is returned
 * unchanged. Any throwable raised along the way is rethrown through sneakyThrow, so it leaves
 * intercept as it is, without being wrapped.
 */
package app.auth;

import android.content.Context;

import app.network.errors.DeviceInUseException;
import app.network.errors.OtherException;

import com.google.gson.Gson;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public class SessionInterceptor implements Interceptor {

    public SessionInterceptor(Context context) {
        new Gson();
        context.getSharedPreferences("MyPrefs", 0);
    }


    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Response response = realChain.proceed(realChain.request());

            // Only these two statuses end in an exception here. For example, a 500 reply is
            // returned to the caller like a 200.
            if (response.code() == 401) {
                throw new DeviceInUseException();
            } else if (response.code() == 403) {
                throw new OtherException();
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any exception, checked or not, from a method that declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
