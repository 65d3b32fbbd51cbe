/*
 * Declares the callbacks an app receives for a native ad: loading, failure, impression, click and
 * refresh. Each callback carries the ad and whether test mode is on.
 */
package com.nordenor.android.sdk.nativeads;

/**
 * What the app hears of a native ad.
 */
public interface ClientNativeAdListener {
    void onLoadingAd(AdClientNativeAd adClientNativeAd, String message, boolean isTestMode);

    void onFailedToReceiveAd(AdClientNativeAd adClientNativeAd, String message, boolean isTestMode);

    void onImpressionAd(AdClientNativeAd adClientNativeAd, boolean isTestMode);

    void onClickedAd(AdClientNativeAd adClientNativeAd, boolean isTestMode);

    void onRefreshedAd(AdClientNativeAd adClientNativeAd, String message, boolean isTestMode);
}
