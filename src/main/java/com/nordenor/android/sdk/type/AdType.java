package com.nordenor.android.sdk.type;

/**
 * The kinds of ad a placement asks the ad server for.
 */
public enum AdType {
    NATIVE_AD,
    INTERSTITIAL,
    BANNER_320X50,
    BANNER_300X250,
    BANNER_468X60,
    BANNER_728X90,
    BANNER_120X600
}
