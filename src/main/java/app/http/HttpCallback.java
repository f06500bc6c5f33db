/*
 * Reports an HTTP request's outcome: error status, response body or transport failure.
 */
package app.http;

public interface HttpCallback {
    void onHttpError(int i);

    void onSuccess(HttpResponse httpResponse);

    void onFailure(String str);
}
