/*
 * Base for DataFetcher implementations that read from an AssetManager path. loadData opens the
 * resource through the subclass's loadResource and keeps it, so cleanup can hand it to
 * closeResource. getId returns the asset path and cancel does nothing.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

public abstract class AssetFetcher<T> implements DataFetcher<T> {
    public final String assetPath;
    public final AssetManager assetManager;
    /**
     * Remains null until loadData succeeds; while it is null, cleanup returns at once.
     */
    public T resource;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public T loadData(Priority priority) throws Exception {
        // If loadResource throws, the field keeps whatever it held before.
        resource = loadResource(assetManager, assetPath);
        return resource;
    }

    /**
     * Closes the loaded resource, if any.
     */
    @Override
    public void cleanup() {
        if (resource == null) {
            return;
        }

        try {
            closeResource(resource);
        } catch (IOException e) {
            Log.isLoggable("AssetUriFetcher", Log.VERBOSE);
        }
    }

    /**
     * Returns the asset path as the identifier of this fetcher.
     */
    @Override
    public String getId() {
        return assetPath;
    }

    @Override
    public void cancel() {
    }

    public abstract T loadResource(AssetManager assetManager, String assetPath) throws IOException;

    public abstract void closeResource(T data) throws IOException;
}
