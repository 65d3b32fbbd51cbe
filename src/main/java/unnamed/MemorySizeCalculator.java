package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes the bitmap pool at four screens of ARGB pixels and the memory cache at two, scaled down
 * together to at most 40% of the app's memory class (33% on a low-RAM device).
 */
public class MemorySizeCalculator {
    public final int bitmapPoolSize;
    public final int memoryCacheSize;

    public MemorySizeCalculator(Context context) {
        final ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final float share = activityManager.isLowRamDevice() ? 0.33f : 0.4f;
        final int maxSize = Math.round(activityManager.getMemoryClass() * 1024 * 1024 * share);
        final int screenSize = metrics.widthPixels * metrics.heightPixels * 4;
        // Six screens fit, so the pool gets four and the cache two. Example: 1080x1920 gives
        // 8,294,400-byte screens and needs 49,766,400, under 80,530,637 for a 192 MB class at 40%.
        if (screenSize * 6 <= maxSize) {
            bitmapPoolSize = screenSize * 4;
            memoryCacheSize = screenSize * 2;
        } else {
            // Otherwise maxSize is split in sixths, four to the pool and two to the cache;
            // dividing first keeps each product at or below maxSize.
            bitmapPoolSize = maxSize / 6 * 4;
            memoryCacheSize = maxSize / 6 * 2;
        }
    }

    public int getBitmapPoolSize() {
        return bitmapPoolSize;
    }

    public int getMemoryCacheSize() {
        return memoryCacheSize;
    }
}
