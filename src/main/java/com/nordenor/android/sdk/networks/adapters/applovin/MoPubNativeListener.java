/*
 * Receives MoPub's load result and passes it, wrapped in a runnable, to the adapter's
 * executeIfNativeAdAlive, so nothing is reported once the native ad is gone.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

public class MoPubNativeListener implements MoPubNative.MoPubNativeNetworkListener {
    protected MoPubLoadTask task;

    public MoPubNativeListener(MoPubLoadTask task) {
        this.task = task;
    }

    @Override
    public void onNativeFail(final NativeErrorCode nativeErrorCode) {
        task.adapter.executeIfNativeAdAlive(new NativeFailRunnable(this, nativeErrorCode));
    }

    @Override
    public void onNativeLoad(final NativeAd nativeAd) {
        task.adapter.executeIfNativeAdAlive(new NativeLoadRunnable(this, nativeAd));
    }
}
