/*
 * Keeps one HttpProxyCacheServer per process, built on first use with a limit of 10 cached files.
 * getPlayableUrl returns a path to an existing local file unchanged. Any other url gets a cache
 * listener when it is not yet cached and is returned as the proxy's url.
 */
package unnamed;

import android.content.Context;

import com.nordenor.android.sdk.video.cache.CacheListener;
import com.nordenor.android.sdk.video.cache.HttpProxyCacheServer;

import java.io.File;

public class ProxyServerFactory {

    public static ProxyServerFactory instance;
    public HttpProxyCacheServer proxyServer;

    public ProxyServerFactory(Context context) {
        proxyServer = new HttpProxyCacheServer.Builder(context)
                .maxCacheFilesCount(10)
                .build();
    }

    public static ProxyServerFactory getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the singleton does not
            // hold on to an Activity.
            instance = new ProxyServerFactory(context.getApplicationContext());
        }
        return instance;
    }

    public final void registerCacheListener(String url) {
        proxyServer.registerCacheListener(new CacheListener() {}, url);
    }

    public final boolean isLocalFile(String url) {
        // The url is checked as a file path, so an http url fails exists() and goes through the
        // proxy.
        File file = new File(url);
        return file.exists();
    }

    public String getPlayableUrl(String url) {
        // Check if url refers to a local file, if not, start caching it
        if (isLocalFile(url)) {
            return url;
        }
        if (!proxyServer.isCached(url)) {
            registerCacheListener(url);
        }
        // Serve the url through the caching proxy
        return proxyServer.getProxyUrl(url);
    }
}
