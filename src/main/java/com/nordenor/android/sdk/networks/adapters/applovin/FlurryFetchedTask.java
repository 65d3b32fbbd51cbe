/*
 * Runnable run once Flurry has fetched an ad: it copies the ad's assets into the adapter, then
 * reports a successful load to the adapter's listener.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;
import com.flurry.android.ads.FlurryAdNative;

public class FlurryFetchedTask implements Runnable {

    public final FlurryNativeListener listener;
    public final FlurryAdNative flurryAdNative;

    public FlurryFetchedTask(FlurryNativeListener listener, FlurryAdNative flurryAdNative) {
        this.listener = listener;
        this.flurryAdNative = flurryAdNative;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onFetched");
        // Assets are filled before onAdLoaded, so the SDK has a complete ad by the time it is told
        // the load succeeded.
        listener.fetchTask.adapter.fillNativeAd(flurryAdNative);
        listener.fetchTask.adapter.abstractNativeAdListener.onAdLoaded(listener.fetchTask.context, listener.fetchTask.adapter.getNativeAd(), true);
    }
}
