/*
 * Collects optional loading components and, in build, fills each one left null with a default
 * before creating a RequestManager. Defaults are two thread pools (one per available core for
 * source work, one thread for disk), a bitmap pool and a memory cache sized by
 * MemorySizeCalculator, an internal disk cache factory and DecodeFormat.DEFAULT. The engine is
 * created after the caches and executors because it takes them as arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public class EngineBuilder {
    public final Context context;
    public Engine engine;
    public BitmapPool bitmapPool;
    public MemoryCache memoryCache;
    public DecodeFormat decodeFormat;
    public DiskCache.Factory diskCacheFactory;
    public ExecutorService sourceExecutor;
    public ExecutorService diskExecutor;

    public EngineBuilder(Context context) {
        // The builder keeps the application context, so everything built from it uses that context
        // rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    public RequestManager build() {
        if (sourceExecutor == null) {
            // Clamped so the source pool always has at least one thread, even if the runtime
            // reports zero processors.
            final int cores = Math.max(1, Runtime.getRuntime().availableProcessors());

            sourceExecutor = new FixedPoolExecutor(cores);
        }

        if (diskExecutor == null) {
            diskExecutor = new FixedPoolExecutor(1);
        }

        final MemorySizeCalculator calculator = new MemorySizeCalculator(context);

        if (bitmapPool == null) {
            // From HONEYCOMB on, a size-limited LRU pool reuses bitmaps; on older versions a pool
            // that holds nothing is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                final int size = calculator.getBitmapPoolSize();
                bitmapPool = new LruBitmapPoolImpl(size);
            } else {
                bitmapPool = new NoopBitmapPool();
            }
        }

        if (memoryCache == null) {
            memoryCache = new LruResourceCache(calculator.getMemoryCacheSize());
        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new InternalDiskCacheFactory(context);
        }

        // A caller-supplied engine keeps its own cache and executors, so the memoryCache passed to
        // RequestManager may differ from the engine's.
        if (engine == null) {
            engine = new Engine(memoryCache, diskCacheFactory, diskExecutor, sourceExecutor);
        }

        if (decodeFormat == null) {
            decodeFormat = DecodeFormat.DEFAULT;
        }

        return new RequestManager(engine, memoryCache, bitmapPool, context, decodeFormat);
    }
}
