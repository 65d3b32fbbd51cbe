package unnamed;

import android.content.Context;

import java.io.File;

/**
 * A disk cache in the app's own cache directory.
 */
public class InternalDiskCacheFactory implements DiskCache.Factory {
    public final File directory;

    public InternalDiskCacheFactory(Context context) {
        // Under the app's cache directory, which the system may clear when storage runs low.
        directory = new File(context.getCacheDir(), "image_manager_disk_cache");
    }
}
