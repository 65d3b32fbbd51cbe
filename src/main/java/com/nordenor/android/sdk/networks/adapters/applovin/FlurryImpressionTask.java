/*
 * Runnable that relays an impression logged by Flurry itself to the SDK's flags and listener.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;

public class FlurryImpressionTask implements Runnable {

    public final FlurryNativeListener listener;

    public FlurryImpressionTask(FlurryNativeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onImpressionLogged");
        // Both flags record that Flurry handled display time and impression counting.
        // FlurryAdapter waits for the first of them because
        // waitForShowedMinimalTimeFromSupportNetwork returns true.
        listener.fetchTask.adapter.setShowedMinimalTimeFromSupportNetwork(true);
        listener.fetchTask.adapter.setImpressionsSentBySupportNetwork(true);
        listener.fetchTask.adapter.abstractNativeAdListener.onAdImpression(listener.fetchTask.context, listener.fetchTask.adapter.getNativeAd());
    }
}
