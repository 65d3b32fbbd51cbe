/*
 * Makes one blocking HTTP call to the catalog server per request and reports the outcome through
 * ResponseCallback on the calling thread. The whole body is read into memory and decoded as UTF-8.
 * Answers with codes 200 to 299 go to onSuccess; other codes and any exception go to onFailure.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking client of the catalog server; callers run it on a background thread.
 */
public class ApiClient {

    public interface ResponseCallback {
        void onSuccess(int responseCode, String response);

        void onFailure(int responseCode, String response);
    }

    /**
     * Asks AppConfig.baseUrl + endpoint; params go in the body of a POST, or in the query of a GET.
     */
    public static void request(String params, String endpoint, boolean post, ResponseCallback callback) {
        // Stays -1 when the call fails before a status code arrives, e.g. on a connect timeout, so
        // onFailure then gets -1.
        int code = -1;
        try {
            String url = AppConfig.baseUrl + endpoint;
            // A null or empty params adds no query. A POST writes params' bytes, so for a POST
            // params must not be null.
            if (!post && params != null && !params.isEmpty()) {
                url += "?" + params;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(params.getBytes("UTF-8"));
                }
            }
            code = connection.getResponseCode();
            // Codes of 400 and above carry their body on the error stream, which can be null,
            // hence the check below.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                // Reads in 4 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            connection.disconnect();
            // A code of 200 to 299 is a success; a 3xx that was not followed goes to onFailure
            // along with its body.
            if (code >= 200 && code < 300) {
                callback.onSuccess(code, body.toString("UTF-8"));
            } else {
                callback.onFailure(code, body.toString("UTF-8"));
            }
        } catch (Exception e) {
            // Exceptions, including a 15-second connect or read timeout, reach onFailure with
            // their toString as the response.
            callback.onFailure(code, e.toString());
        }
    }
}
