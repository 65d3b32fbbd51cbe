/*
 * Runs on the UI thread, posted by FacebookNativeAdAdapter.load. It creates the Facebook NativeAd
 * for the adapter's placement and starts loading it.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import android.content.Context;

import com.facebook.ads.NativeAd;

public class FacebookNativeAdLoader implements Runnable {

    public final FacebookNativeAdAdapter adapter;
    public final Context context;

    public FacebookNativeAdLoader(FacebookNativeAdAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        adapter.fbNativeAd = new NativeAd(context, adapter.placementId);
        // The listener is attached before loadAd so that no result is missed. It keeps this loader
        // so it can reach the adapter and the context.
        adapter.fbNativeAd.setAdListener(new FacebookAdLoadListener(this));
        adapter.fbNativeAd.loadAd();
    }
}
