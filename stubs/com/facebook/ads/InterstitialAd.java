// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): an interstitial. It loads on
// the main looper (fails while AdSettings.noFill is set); shown, it is displayed, logs its
// impression and is dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NativeAd.handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdSettings.noFill) {
                listener.onError(this, AdError.NO_FILL);
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    /**
     * Returns nothing here; Audience Network's show() returns whether the ad was shown.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        NativeAd.handler.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
                listener.onInterstitialDismissed(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
