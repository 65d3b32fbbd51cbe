package unnamed;

import android.graphics.Bitmap;

/**
 * A bitmap resource that returns its bitmap to the pool when recycled, or recycles the bitmap when
 * the pool does not take it.
 */
public class PooledBitmapResource implements Resource2<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public PooledBitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Returns null for a null bitmap, so a failed decode gives no resource.
     */
    public static PooledBitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new PooledBitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // The allocated byte count, which may exceed the pixels' bytes when a larger bitmap is
        // reused.
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        // After recycle, the bitmap is either in the pool or freed, so get() must not be used.
        if (!bitmapPool.put(bitmap)) {
            bitmap.recycle();
        }
    }
}
