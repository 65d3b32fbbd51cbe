package unnamed;

import android.content.Context;

/**
 * Builds model loaders of one kind.
 */
public interface ModelLoaderFactory<T, Y> {
    MultiModelLoader<T, Y> build(Context context, ModelLoaderOptions options);

    void teardown();
}
