/*
 * Computes the guide's lengths once from the display metrics. Each length is a dp value times
 * density, cut toward zero by the int cast, while the text sizes stay plain numbers that are not
 * multiplied by density. For example, at density 2.625 a 12 dp margin becomes (int) 31.5 = 31 px.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * Sizes of the unknown-sources guide: lengths in pixels from the display's density, text sizes
 * in dp.
 */
public class GuideDimensions {
    public final int screenWidth;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int horizontalMargin;
    public final int verticalMargin;
    public final int dividerHeight;
    public final int iconMargin;
    public final int boxHorizontalPadding;
    public final int boxVerticalPadding;
    public final int stepIconPadding;
    public final int buttonVerticalPadding;
    public final int titleTextSize = 20;
    public final int largeTextSize = 18;
    public final int mediumTextSize = 15;
    public final int smallTextSize = 12;

    public GuideDimensions(DisplayMetrics metrics) {
        float density = metrics.density;
        screenWidth = metrics.widthPixels;
        horizontalPadding = (int) (8 * density);
        verticalPadding = (int) (8 * density);
        horizontalMargin = (int) (8 * density);
        verticalMargin = (int) (12 * density);
        // Kept at least 1 px, so the divider never gets zero height; at density 0.75 the cast
        // alone would give 0.
        dividerHeight = Math.max(1, (int) density);
        iconMargin = (int) (12 * density);
        boxHorizontalPadding = (int) (4 * density);
        boxVerticalPadding = (int) (6 * density);
        stepIconPadding = (int) (4 * density);
        buttonVerticalPadding = (int) (10 * density);
    }
}
