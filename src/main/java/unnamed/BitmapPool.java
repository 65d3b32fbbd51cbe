package unnamed;

import android.graphics.Bitmap;

/**
 * An interface for a pool that allows users to reuse {@link Bitmap} objects.
 */
public interface BitmapPool {

    /**
     * Offers the given {@link Bitmap} to the pool.
     *
     * @param bitmap The {@link Bitmap} to add.
     */
    boolean put(Bitmap bitmap);

    /**
     * Returns a {@link Bitmap} of the given width, height, and configuration.
     *
     * @param width The width of the Bitmap.
     * @param height The height of the Bitmap.
     * @param config The configuration of the Bitmap.
     */
    Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Returns a {@link Bitmap} of the given width, height and configuration that may still hold
     * old pixel data.
     *
     * @param width The width of the Bitmap.
     * @param height The height of the Bitmap.
     * @param config The configuration of the Bitmap.
     */
    Bitmap getDirty(int width, int height, Bitmap.Config config);

    /**
     * Clears out the {@link BitmapPool}.
     */
    void clearMemory();

    /**
     * Trims the memory stored in this pool for the given level.
     *
     * @param level The amount of memory to trim.
     */
    void trimMemory(int level);
}
