/*
 * Runnable that turns a Flurry error into a failed-to-receive result for the adapter's listener.
 * FlurryNativeListener.onError creates it with the error type and code and queues it through
 * executeIfNativeAdAlive.
 */
package com.nordenor.android.sdk.networks.adapters.applovin;

import com.nordenor.android.sdk.util.AdClientLog;
import com.flurry.android.ads.FlurryAdErrorType;

public class FlurryErrorTask implements Runnable {

    public final FlurryNativeListener listener;
    public final FlurryAdErrorType errorType;
    public final int errorCode;

    public FlurryErrorTask(FlurryNativeListener listener, FlurryAdErrorType flurryAdErrorType, int errorCode) {
        this.listener = listener;
        this.errorType = flurryAdErrorType;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        AdClientLog.d("AdClientSDK", "[FLURRY] [NATIVE]: onError");
        // The failure text combines both values: a type printing as FETCH with code 5 gives
        // "[FLURRY] [NATIVE]: Error type: FETCH Code: 5".
        listener.fetchTask.adapter.abstractNativeAdListener.onFailedToReceiveAd(listener.fetchTask.context, listener.fetchTask.adapter.getNativeAd(), "[FLURRY] [NATIVE]: Error type: " + errorType + " Code: " + errorCode);
    }

}
