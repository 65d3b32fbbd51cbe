// Stand-in for the AppLovin SDK (com.applovin): sends a tracking URL (an HTTP GET) on a thread of
// its own and tells the listener, if any, how it went.
package com.applovin.sdk;

import java.net.HttpURLConnection;
import java.net.URL;

public class AppLovinPostbackService {
    public void dispatchPostbackAsync(final String url, final AppLovinPostbackListener listener) {
        new Thread(() -> {
            int code;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                code = connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                code = -1;
            }
            if (listener == null) {
                return;
            }
            if (code / 100 == 2) {
                listener.onPostbackSuccess(url);
            } else {
                listener.onPostbackFailure(url, code);
            }
        }).start();
    }
}
