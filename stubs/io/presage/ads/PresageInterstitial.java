// Stand-in for the Ogury / Presage SDK (io.presage, not served by any registry): an interstitial that loads
// once the SDK is started and, when shown, is displayed and closed; events reach the callback on the main
// looper.
package io.presage.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.presage.Presage;

public class PresageInterstitial {
    public interface PresageInterstitialCallback {
        void onAdAvailable();

        void onAdNotAvailable();

        void onAdLoaded();

        void onAdError(int errorCode);

        void onAdDisplayed();

        void onAdClosed();
    }

    static final Handler handler = new Handler(Looper.getMainLooper());
    PresageInterstitialCallback callback;
    boolean loaded;

    public PresageInterstitial(Context context) {
    }

    public void setPresageInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }

    public void load() {
        handler.post(new Runnable() {
            public void run() {
                if (!Presage.getInstance().started) {
                    callback.onAdError(1);
                } else if (Presage.failure) {
                    callback.onAdNotAvailable();
                } else {
                    callback.onAdAvailable();
                    loaded = true;
                    callback.onAdLoaded();
                }
            }
        });
    }

    public boolean canShow() {
        return loaded;
    }

    /**
     * Closes at once after display here; the Presage SDK closes when the user does.
     */
    public void show() {
        loaded = false;
        handler.post(new Runnable() {
            public void run() {
                callback.onAdDisplayed();
                callback.onAdClosed();
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
