package com.nordenor.android.sdk.nativeads.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of a native banner in dp: a width of -1 fills the screen, a height of -3 follows the
 * screen's height (32, 50 or 90 dp).
 */
public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Converts the screen height to dp and picks a height band. Example: 1920 px at density 3 is
     * 640 dp, which gives 50.
     */
    public int getHeightInDpiDependingOnScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeight = metrics.heightPixels / metrics.density;
        return screenHeight <= 400 ? 32 : screenHeight <= 720 ? 50 : 90;
    }

    public int getWidthInPixelsDependingOnScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Any negative width fills the screen. Otherwise dp becomes px, e.g. 320 dp at density
        // 2.75 gives 880 px.
        return width < 0 ? metrics.widthPixels : Math.round(width * metrics.density);
    }
}
