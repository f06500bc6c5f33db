/*
 * Runs HTTP work off the UI thread and hands results back to it: newRequest turns a URL and method
 * into a runnable task, execute passes that task to a shared executor created on first use, and
 * getMainHandler lazily creates the main-looper handler that tasks post their callbacks to.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class HttpClient {

    public static Handler mainHandler;

    public static void execute(Runnable runnable) {
        if (HttpExecutor.instance == null) {
            HttpExecutor.instance = new HttpExecutor();
        }
        HttpExecutor.instance.execute(runnable);
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    super.handleMessage(message);
                }
            };
        }
        return mainHandler;
    }

    public static synchronized Runnable newRequest(String urlStr, Map<String, String> headers, String httpMethod, String requestBody, HttpCallback callback) {
        URL url;
        // A method of " post " becomes "POST"; a null method throws NullPointerException, and a
        // malformed URL is rethrown as IllegalArgumentException.
        final String method = httpMethod.toUpperCase().trim();
        try {
            url = new URL(urlStr);
        } catch (MalformedURLException uriError) {
            throw new IllegalArgumentException("Invalid Url: " + urlStr);
        }
        // Only POST builds a task; "GET" or any other method throws.
        switch (method) {
            case "POST":
                return new HttpTask(url, headers, requestBody, callback);
            default:
                throw new IllegalArgumentException("Undefined http method: " + method);
        }
    }
}
