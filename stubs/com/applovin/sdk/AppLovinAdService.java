// Stand-in for the AppLovin SDK (com.applovin): loads the next ad of a format on the main looper;
// noFill, set by a test, makes it fail with error 204.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {
    public static boolean noFill;

    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.failedToReceiveAd(204);
            } else {
                listener.adReceived(() -> size);
            }
        });
    }
}
