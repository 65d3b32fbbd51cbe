package com.nordenor.android.sdk.type;

import android.view.View;

/**
 * The kinds of ad a placement asks the ad server for.
 */
public enum AdType {
    /**
     * Native and interstitial ads have no fixed size, so all four size getters return 0 for them.
     */
    NATIVE_AD(0, 0),
    INTERSTITIAL(0, 0),
    BANNER_320X50(320, 50),
    BANNER_300X250(300, 250),
    BANNER_468X60(468, 60),
    BANNER_728X90(728, 90),
    BANNER_120X600(120, 600);

    private final int width;
    private final int height;

    AdType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The banner's width in dp; 0 for other types. */
    public int getWidth() {
        return width;
    }

    /** The banner's height in dp; 0 for other types. */
    public int getHeight() {
        return height;
    }

    /** The banner's width in pixels on the view's screen. */
    public int getPxWidth(View view) {
        // Rounded to the nearest pixel, e.g. 320 dp at density 1.5 is 480 px and 50 dp is 75 px.
        return Math.round(width * view.getResources().getDisplayMetrics().density);
    }

    /** The banner's height in pixels on the view's screen. */
    public int getPxHeight(View view) {
        return Math.round(height * view.getResources().getDisplayMetrics().density);
    }
}
