package unnamed;

import android.util.LruCache;

/**
 * Resources by key up to a total size in bytes, least recently used out first; an evicted
 * resource is recycled.
 */
public class LruResourceCache extends LruCache<ImageSource, Resource2<?>> implements MemoryCache {
    public LruResourceCache(int size) {
        super(size);
    }

    @Override
    protected int sizeOf(ImageSource key, Resource2<?> value) {
        // In bytes, matching the byte limit given to the constructor.
        return value.getSize();
    }

    @Override
    protected void entryRemoved(boolean evicted, ImageSource key, Resource2<?> oldValue, Resource2<?> newValue) {
        // A resource that is removed or replaced, not evicted, is not recycled.
        if (evicted) {
            oldValue.recycle();
        }
    }
}
