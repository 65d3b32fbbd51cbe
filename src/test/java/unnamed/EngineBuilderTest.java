package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The builder makes the engine and library object with a bitmap pool and memory cache sized from memory. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EngineBuilderTest {

    static Bitmap bitmap() {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void buildsEngineWithPoolAndCacheSizedFromMemory() {
        Context context = RuntimeEnvironment.getApplication();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // ARGB_8888 uses 4 bytes per pixel, so this is one full screen in bytes; for example, 320
        // x 480 gives 614,400.
        int screen = metrics.widthPixels * metrics.heightPixels * 4;
        RequestManager manager = new EngineBuilder(context).build();
        LruBitmapPoolImpl pool = (LruBitmapPoolImpl) manager.bitmapPool;
        // The default pool holds four screens and the cache two. On a 320 x 480 screen that is
        // 2,457,600 and 1,228,800 bytes.
        assertEquals(screen * 4, pool.maxSize);
        assertEquals(screen * 2, ((LruResourceCache) manager.memoryCache).maxSize());
        // The engine must share the manager's cache instance, not hold its own.
        assertSame(manager.memoryCache, manager.engine.memoryCache);

        // A small memory class caps pool and cache together at 40% of it, split 4:2.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(2);
        MemorySizeCalculator small = new MemorySizeCalculator(context);
        // 2,097,152 * 4 / 10 = 838,860, then / 6 = 139,810, so the pool gets 559,240 and the cache
        // 279,620 (integer division throughout).
        assertEquals(2 * 1024 * 1024 * 4 / 10 / 6 * 4, small.getBitmapPoolSize());
        assertEquals(2 * 1024 * 1024 * 4 / 10 / 6 * 2, small.getMemoryCacheSize());

        Bitmap first = bitmap();
        assertTrue(pool.put(first));
        assertSame(first, pool.getDirty(10, 10, Bitmap.Config.ARGB_8888));
        assertNull(pool.getDirty(10, 10, Bitmap.Config.ARGB_8888));
        // An immutable copy is refused; getDirty has already removed the first bitmap, so the pool
        // is empty.
        assertFalse(pool.put(first.copy(Bitmap.Config.ARGB_8888, false)));

        // Past its size the pool drops its oldest bitmap; a moderate trim empties it.
        BitmapPool tiny = new LruBitmapPoolImpl(1000);
        // Each 10 x 10 ARGB_8888 bitmap is 400 bytes. Two fit in 1000, and the third brings it to
        // 1200, so the oldest, a, is evicted and recycled.
        Bitmap a = bitmap(), b = bitmap(), c = bitmap();
        tiny.put(a);
        tiny.put(b);
        tiny.put(c);
        assertTrue(a.isRecycled());
        tiny.trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertTrue(b.isRecycled() && c.isRecycled());
        assertNull(tiny.get(10, 10, Bitmap.Config.ARGB_8888));

        // A resource evicted from the memory cache gives its bitmap back to the pool.
        LruResourceCache cache = new LruResourceCache(500);
        ImageSource signature = digest -> { };
        // At 400 bytes each, the second put exceeds 500 and evicts "one". Its bitmap goes to the
        // builder's pool, not to tiny.
        cache.put(new CacheKey("one", signature), PooledBitmapResource.obtain(a = bitmap(), pool));
        cache.put(new CacheKey("two", signature), PooledBitmapResource.obtain(bitmap(), pool));
        assertSame(a, pool.get(10, 10, Bitmap.Config.ARGB_8888));
    }
}
