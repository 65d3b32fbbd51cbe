/*
 * Groups pooled bitmaps in an access-ordered LinkedHashMap, one deque per width, height and
 * config, and keeps currentSize as the sum of their allocation byte counts. put pushes a bitmap
 * onto its group and then evicts down to maxSize; getDirty pops from the matching group, and get
 * also clears the pixels. Eviction walks the groups from least to most recently accessed and
 * recycles bitmaps from the back of each deque. Lookup keys are borrowed from a KeyPool and given
 * back once the map already holds an equal key.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Keeps mutable bitmaps by width, height and config up to a total size in bytes; the least
 * recently used size goes first. get and getDirty give null when no bitmap of that kind is pooled.
 */
public class LruBitmapPoolImpl implements BitmapPool {
    public final int maxSize;
    public int currentSize;
    public final KeyPool keyPool = new KeyPool();
    public final LinkedHashMap<Key, ArrayDeque<Bitmap>> groups = new LinkedHashMap<>(16, 0.75f, true);

    public LruBitmapPoolImpl(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean put(Bitmap bitmap) {
        // A bitmap larger than the whole pool would be evicted at once, so it is refused and false
        // leaves it with the caller.
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()
                || bitmap.getAllocationByteCount() > maxSize) {
            return false;
        }
        final Key key = keyPool.get(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        ArrayDeque<Bitmap> group = groups.get(key);
        if (group == null) {
            group = new ArrayDeque<>();
            groups.put(key, group);
        } else {
            // The map already holds an equal key, so this one goes back to the pool; a new group
            // keeps its key as the map key.
            keyPool.release(key);
        }
        // push and pop both use the front, so getDirty returns the newest bitmap, while evict
        // takes the oldest from the back.
        group.push(bitmap);
        currentSize += bitmap.getAllocationByteCount();
        // Example: with maxSize 8 MB and currentSize 7 MB, adding a 2 MB bitmap makes 9 MB, so
        // whole bitmaps totalling at least 1 MB are recycled, least recently used groups first.
        evict(maxSize);
        return true;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        final Bitmap bitmap = getDirty(width, height, config);
        if (bitmap != null) {
            // The pool no longer refers to this bitmap, so it can be cleared outside the lock.
            bitmap.eraseColor(Color.TRANSPARENT);
        }
        return bitmap;
    }

    @Override
    public synchronized Bitmap getDirty(int width, int height, Bitmap.Config config) {
        final Key key = keyPool.get(width, height, config);
        final ArrayDeque<Bitmap> group = groups.get(key);
        // The lookup key is released at once. Empty groups stay in the map, and the get above
        // still marks them as recently accessed.
        keyPool.release(key);
        if (group == null || group.isEmpty()) {
            return null;
        }
        final Bitmap bitmap = group.pop();
        currentSize -= bitmap.getAllocationByteCount();
        return bitmap;
    }

    @Override
    public void clearMemory() {
        evict(0);
    }

    @Override
    public void trimMemory(int level) {
        // Trim levels are ordered numbers, so MODERATE and higher empty the pool, and BACKGROUND
        // up to just below MODERATE keep at most half of maxSize.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            clearMemory();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            evict(maxSize / 2);
        }
    }

    public synchronized void evict(int size) {
        // An access-ordered LinkedHashMap iterates from least to most recently used.
        final Iterator<ArrayDeque<Bitmap>> it = groups.values().iterator();
        while (currentSize > size && it.hasNext()) {
            final ArrayDeque<Bitmap> group = it.next();
            while (currentSize > size && !group.isEmpty()) {
                // Takes from the back, which holds the oldest bitmap pushed to this group.
                final Bitmap bitmap = group.removeLast();
                currentSize -= bitmap.getAllocationByteCount();
                bitmap.recycle();
            }
        }
    }

    public static class Key implements Poolable {
        public int width;
        public int height;
        public Bitmap.Config config;

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && width == ((Key) o).width && height == ((Key) o).height
                    && config == ((Key) o).config;
        }

        @Override
        public int hashCode() {
            // Agrees with equals: a null config hashes as 0 and equals only another null config.
            return 31 * (31 * width + height) + (config != null ? config.hashCode() : 0);
        }
    }

    public static class KeyPool extends ObjectPool<Key> {
        public Key get(int width, int height, Bitmap.Config config) {
            // All three fields are set each time, so no value from a key's earlier use survives.
            final Key key = acquire();
            key.width = width;
            key.height = height;
            key.config = config;
            return key;
        }

        @Override
        public Key create() {
            return new Key();
        }
    }
}
