/*
 * Performs one GET with the given timeouts, tagged with the app's package name and, when known,
 * the SDK's user agent. It returns the body decoded as UTF-8, or null for a non-2xx status.
 */
package com.nordenor.android.sdk.managers.httpfacade;

import android.content.Context;

import com.nordenor.android.sdk.view.AbstractAdClientView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET requests to the ad server.
 */
public class HttpFacadeURLConnection {

    /**
     * The body of a successful answer, or null for any other status. A timeout of 0 waits without
     * limit, as in HttpURLConnection.
     */
    public static String execute(Context context, String url, int connectTimeout, int readTimeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.addRequestProperty("X-Requested-With", context.getPackageName());
            String ua = AbstractAdClientView.getUserAgent();
            if (ua != null) {
                connection.setRequestProperty("User-Agent", ua);
            }
            // Asking for the status sends the request, so headers and timeouts must be set before
            // this. Integer division keeps 200 to 299: for example, 204 gives 2 and the body is
            // read, while 302 gives 3 and null is returned.
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on the null return, after the body is read, and when any step throws.
            connection.disconnect();
        }
    }
}
