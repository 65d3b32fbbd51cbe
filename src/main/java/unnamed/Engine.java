package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Loads resources with the memory cache, the disk cache and the disk and source executors.
 */
public class Engine {
    public final MemoryCache memoryCache;
    public final DiskCache.Factory diskCacheFactory;
    public final ExecutorService diskExecutor;
    public final ExecutorService sourceExecutor;

    /**
     * Keeps the caches and executors as given; it creates, checks or shuts down none of them.
     */
    public Engine(MemoryCache memoryCache, DiskCache.Factory diskCacheFactory,
                  ExecutorService diskExecutor, ExecutorService sourceExecutor) {
        this.memoryCache = memoryCache;
        this.diskCacheFactory = diskCacheFactory;
        this.diskExecutor = diskExecutor;
        this.sourceExecutor = sourceExecutor;
    }
}
