// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): an interstitial; shown, it opens and then closes at once.
package com.inlocomedia.android.ads.interstitial;

import android.content.Context;

import com.inlocomedia.android.ads.AdRequest;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub, so a load never times out.
     */
    public void setRequestTimeout(int seconds) {
    }

    public void loadAd(AdRequest request) {
        request.answer(() -> {
            ready = true;
            listener.onAdReady(this);
        }, error -> listener.onAdError(this, error));
    }

    public void show() {
        if (ready) {
            ready = false;
            listener.onAdOpened(this);
            listener.onAdClosed(this);
        }
    }
}
