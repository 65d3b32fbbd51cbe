/*
 * Reports a MoPub load failure to the SDK listener, using the task's context and the adapter's
 * native ad.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;
import com.mopub.nativeads.NativeErrorCode;

class NativeFailRunnable implements Runnable {

    private final MoPubNativeListener listener;
    private final NativeErrorCode nativeErrorCode;

    public NativeFailRunnable(MoPubNativeListener listener, NativeErrorCode nativeErrorCode) {
        this.listener = listener;
        this.nativeErrorCode = nativeErrorCode;
    }

    @Override
    public void run() {
        // A null error code logs an empty suffix but passes null as the failure message.
        AdClientLog.d("AdClientSDK", "[MO_PUB] [NATIVE] onNativeFail: " + (nativeErrorCode != null ? nativeErrorCode.toString() : ""));
        listener.task.adapter.abstractNativeAdListener.onFailedToReceiveAd(listener.task.context,
                listener.task.adapter.getNativeAd(), nativeErrorCode != null ? nativeErrorCode.toString() : null);
    }
}
