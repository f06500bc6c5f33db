/*
 * Falls back to the cache when the device is offline. If NetworkUtils reports no connection, each
 * request is rebuilt to accept a cached response up to seven days stale; online requests pass
 * through untouched. This only has an effect when the OkHttpClient has a Cache.
 */
package app.network.api;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.common.utils.NetworkUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CacheInterceptor implements Interceptor {
  public final Context context;

  public CacheInterceptor(Context context) {
    this.context = context;
  }

  @Override public final Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    if (!NetworkUtils.isConnected(context)) {
      // Offline: accept cached responses up to a week stale
      int maxDays = 7;
      request = request
              .newBuilder()
              .removeHeader("Pragma")
              .removeHeader("Cache-Control")
              .cacheControl(new CacheControl.Builder().maxStale(maxDays, TimeUnit.DAYS).build())
              .build();
    }
    return chain.proceed(request);
  }
}
