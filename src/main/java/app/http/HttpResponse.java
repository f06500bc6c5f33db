/*
 * Holds a response body as text, empty until a successful read fills it.
 */
package app.http;

public final class HttpResponse {
    public String body = "";
}
