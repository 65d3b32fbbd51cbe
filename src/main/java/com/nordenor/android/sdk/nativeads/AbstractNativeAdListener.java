package com.nordenor.android.sdk.nativeads;

import android.content.Context;

/**
 * What a network adapter reports of its native ad to the SDK.
 */
public abstract class AbstractNativeAdListener {
    /**
     * With success false the ad counts as not loaded, yet no failure reason is given.
     */
    public abstract void onAdLoaded(Context context, AdClientNativeAd nativeAd, boolean success);

    public abstract void onFailedToReceiveAd(Context context, AdClientNativeAd nativeAd, String reason);

    public abstract void onAdClicked(Context context, AdClientNativeAd nativeAd);

    public abstract void onAdImpression(Context context, AdClientNativeAd nativeAd);
}
