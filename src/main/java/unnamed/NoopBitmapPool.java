package unnamed;

import android.graphics.Bitmap;

/**
 * A pool that keeps nothing: it takes no bitmap and has none to give.
 */
public class NoopBitmapPool implements BitmapPool {
    @Override
    public boolean put(Bitmap bitmap) {
        // False tells the caller the bitmap was not kept, so the caller must recycle it itself.
        return false;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Callers must make a new bitmap on null.
        return null;
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return null;
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
