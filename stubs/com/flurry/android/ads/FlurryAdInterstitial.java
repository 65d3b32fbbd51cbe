// Stand-in for the Flurry SDK (com.flurry.android.ads): an interstitial of an ad space. It fetches
// on the main looper (fails while FlurryAgent.noFill is set); displayed, it is shown and closed.
package com.flurry.android.ads;

import android.content.Context;

import com.flurry.android.FlurryAgent;

public class FlurryAdInterstitial {
    private FlurryAdInterstitialListener listener;
    private boolean fetched;

    public FlurryAdInterstitial(Context context, String adSpace) {
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        FlurryAdNative.handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (FlurryAgent.noFill) {
                listener.onError(this, FlurryAdErrorType.FETCH, 1);
            } else {
                fetched = true;
                listener.onFetched(this);
            }
        });
    }

    public void displayAd() {
        if (!fetched) {
            listener.onError(this, FlurryAdErrorType.RENDER, 2);
            return;
        }
        fetched = false;
        FlurryAdNative.handler.post(() -> {
            if (listener != null) {
                listener.onDisplay(this);
                listener.onClose(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        fetched = false;
    }
}
