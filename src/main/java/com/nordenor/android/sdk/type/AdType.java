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
    BANNER_120X600;

    /** A banner's width in dp, from its name; 0 for other types. */
    public int getWidth() {
        return size(0);
    }

    /** A banner's height in dp, from its name; 0 for other types. */
    public int getHeight() {
        return size(1);
    }

    private int size(int index) {
        String[] size = name().startsWith("BANNER_") ? name().substring(7).split("X") : new String[0];
        return size.length == 2 ? Integer.parseInt(size[index]) : 0;
    }
}
