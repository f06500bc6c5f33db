/*
 * Sends one POST request on whatever thread calls run and reports the result on the main thread.
 * The task opens the connection, applies the headers, writes the body and then branches on the
 * status code. A 2xx status reads the body into an HttpResponse, any other status reports the
 * code, and an IOException reports its message. Each outcome is posted through HttpClient's main
 * handler to the matching HttpCallback method, and nothing is reported when callback is null.
 */
package app.http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class HttpTask implements Runnable {

    public HttpURLConnection connection = null;
    public URL url = null;
    public Map<String, String> headers = null;
    public String requestBody = null;
    public HttpCallback callback;


    public InputStreamReader reader;
    public OutputStreamWriter writer;

    @Override
    public void run() {
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // Only a 15 second connect timeout is set; no read timeout is applied here.
            connection.setConnectTimeout(15000);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet())
                    connection.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
            }
            connection.connect();
            // A null body is sent as an empty string, so write always receives text.
            if (requestBody == null) {
                requestBody = "";
            }

            writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(requestBody);
            writer.flush();

            StringBuilder rString = new StringBuilder();
            final HttpResponse response = new HttpResponse();
            // Read only after the body is flushed; codes 200 through 299 count as success, so 201
            // is read as a body while 400 goes to onHttpError.
            final int responseCode = connection.getResponseCode();
            if (responseCode > 199 && responseCode < 300) {
                reader = new InputStreamReader(connection.getInputStream());
                BufferedReader buff_reader = new BufferedReader(reader);
                String resLine;
                // readLine drops line terminators, so a two-line body "a\nb" is stored as "ab".
                while ((resLine = buff_reader.readLine()) != null) {
                    rString.append(resLine);
                }
                buff_reader.close();
                response.body = rString.toString();
                connection.disconnect();

                if (callback != null) {
                    // The callback runs on the main looper rather than this worker thread, and any
                    // IllegalStateException it throws is swallowed inside the posted runnable.
                    HttpClient.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                callback.onSuccess(response);
                            } catch (IllegalStateException e) {
                                //suppress
                            }
                        }

                    });
                }


            } else {
                connection.disconnect();
                if (callback != null) {
                    HttpClient.getMainHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                callback.onHttpError(responseCode);
                            } catch (IllegalStateException e) {
                                //suppress
                            }
                        }

                    });
                }

            }

        } catch (final IOException e) {
            // If openConnection itself failed, connection is still null and there is nothing to
            // disconnect.
            if (connection != null) {
                connection.disconnect();
            }

            if (callback != null) {
                HttpClient.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // getMessage may return null, so onFailure can receive null.
                            callback.onFailure(e.getMessage());
                        } catch (IllegalStateException err) {
                            //suppress
                        }
                    }

                });
            }


        }
    }

    /**
     * Stores the request parts; nothing is sent until run is called.
     */
    public HttpTask(URL url, Map<String, String> headers, String requestBody, HttpCallback callback) {
        this.url = url;
        this.headers = headers;
        this.requestBody = requestBody;
        this.callback = callback;
    }

}
