package http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talsalin.beentrance.R;

import java.io.File;

import app.auth.SessionInterceptor;
import app.network.api.CacheInterceptor;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one REST client: Gson models, HTTP errors mapped by SessionInterceptor, and a response cache
 * that CacheInterceptor lets the app read while offline; answers reach their callbacks on the main thread.
 * The server is the string resource api_base_url.
 */
public final class RetrofitClient {

    private static Retrofit retrofit;

    private RetrofitClient() {
    }

    /**
     * Built once; synchronized so two first callers cannot build two clients over the same cache
     * folder. Later callers' contexts are not used.
     */
    public static synchronized Retrofit getClient(Context context) {
        if (retrofit == null) {
            // The application context, so the kept client holds no activity.
            Context app = context.getApplicationContext();
            // 10 * 1024 * 1024 = 10,485,760 bytes under cacheDir/http. Interceptors run in the
            // order added.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(new Cache(new File(app.getCacheDir(), "http"), 10 * 1024 * 1024))
                    .addInterceptor(new CacheInterceptor(app))
                    .addInterceptor(new SessionInterceptor(app))
                    .build();
            // Callbacks are posted to the main looper, so they may touch views.
            retrofit = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.api_base_url))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
