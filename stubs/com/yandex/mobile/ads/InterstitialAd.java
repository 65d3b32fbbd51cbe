// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads): an interstitial, which loads on the
// main looper; shown, it is displayed and then dismissed at once.
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String blockId;
    private InterstitialEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final String error = blockId == null ? "No block id" : AdRequest.failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = error == null;
            if (loaded) listener.onInterstitialLoaded();
            else listener.onInterstitialFailedToLoad(new AdRequestError(error));
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Dismisses at once here; the Yandex SDK waits for the user to close it.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            listener.onInterstitialShown();
            listener.onInterstitialDismissed();
        }
    }
}
