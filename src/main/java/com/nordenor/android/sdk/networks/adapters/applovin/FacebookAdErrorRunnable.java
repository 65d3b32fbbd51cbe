/*
 * Carries a Facebook load error back to the adapter's listener as a failed native ad.
 * FacebookAdLoadListener creates it, and the adapter runs it through executeIfNativeAdAlive.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.facebook.ads.AdError;

public class FacebookAdErrorRunnable implements Runnable {

    public final FacebookAdLoadListener listener;
    public final AdError adError;

    public FacebookAdErrorRunnable(FacebookAdLoadListener listener, AdError adError) {
        this.listener = listener;
        this.adError = adError;
    }

    @Override
    public void run() {
        // A null error is reported with a null message rather than failing.
        listener.loader.adapter.abstractNativeAdListener.onFailedToReceiveAd(listener.loader.context, listener.loader.adapter.getNativeAd(), adError != null ? adError.getErrorMessage() : null);
    }
}
