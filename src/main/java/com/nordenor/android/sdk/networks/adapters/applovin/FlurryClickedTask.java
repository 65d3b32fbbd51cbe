/*
 * Runnable that reports a Flurry click to the adapter's listener. It reaches the adapter and the
 * fetch context through the FlurryNativeListener and its FlurryFetchTask.
 * FlurryNativeListener.onClicked queues it through executeIfNativeAdAlive.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;

public class FlurryClickedTask implements Runnable {

    public final FlurryNativeListener listener;

    public FlurryClickedTask(FlurryNativeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onClicked");
        listener.fetchTask.adapter.abstractNativeAdListener.onAdClicked(listener.fetchTask.context, listener.fetchTask.adapter.getNativeAd());
    }
}
