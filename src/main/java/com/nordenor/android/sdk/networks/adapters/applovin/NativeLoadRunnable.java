/*
 * Handles a MoPub load result: it stores the NativeAd on the adapter, and for a static ad it
 * copies the assets and reports the load.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.StaticNativeAd;

class NativeLoadRunnable implements Runnable {

    private final MoPubNativeListener listener;
    private final NativeAd nativeAd;

    public NativeLoadRunnable(MoPubNativeListener listener, NativeAd nativeAd) {
        this.listener = listener;
        this.nativeAd = nativeAd;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onNativeLoad");
        // Stored before the type check, so mopubNativeAd is set even when the ad is then reported
        // as failed.
        listener.task.adapter.mopubNativeAd = nativeAd;
        // A base ad that is not a StaticNativeAd is reported as failed.
        final StaticNativeAd staticNativeAd = nativeAd.getBaseNativeAd() instanceof StaticNativeAd ? (StaticNativeAd) nativeAd.getBaseNativeAd() : null;
        if (staticNativeAd != null) {
            // Assets are filled before onAdLoaded so they are present when the listener reads
            // them.
            listener.task.adapter.fillStaticNativeAd(staticNativeAd);
            listener.task.adapter.abstractNativeAdListener.onAdLoaded(listener.task.context, listener.task.adapter.getNativeAd(), true);
        } else {
            listener.task.adapter.abstractNativeAdListener.onFailedToReceiveAd(
                    listener.task.context, listener.task.adapter.getNativeAd(), "Error of loading MoPub native ad");
        }
    }
}
