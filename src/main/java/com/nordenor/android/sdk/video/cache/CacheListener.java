package com.nordenor.android.sdk.video.cache;

import java.io.File;

/**
 * Told when a URL registered with HttpProxyCacheServer is fully cached.
 */
public interface CacheListener {
    /**
     * Called once per registration, on the thread that finished the download.
     */
    default void onCacheAvailable(File cacheFile, String url) {
    }
}
