/*
 * Finishes a successful load by copying the Facebook ad's assets into the adapter and then telling
 * the adapter's listener the native ad loaded.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;

public class FacebookAdLoadedRunnable implements Runnable {

    public final FacebookAdLoadListener listener;
    public final Ad ad;

    public FacebookAdLoadedRunnable(FacebookAdLoadListener listener, Ad ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The loader only creates NativeAd objects, so the cast holds for ads it delivers. Assets
        // are filled before onAdLoaded, so they are already set when the listener runs.
        NativeAd nativeAd = (NativeAd) ad;
        listener.loader.adapter.fillNativeAd(nativeAd);
        listener.loader.adapter.abstractNativeAdListener.onAdLoaded(listener.loader.context, listener.loader.adapter.getNativeAd(),true);
    }
}
