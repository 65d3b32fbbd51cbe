// Stand-in for the mobile-ads SDK (com.google.android.gms.ads): an interstitial of an ad unit. It
// loads on the main looper (see MobileAds); shown, it is opened and closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens even if not loaded; the SDK shows nothing then.
     */
    public void show() {
        loaded = false;
        MobileAds.handler.post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
