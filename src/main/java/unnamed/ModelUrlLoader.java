/*
 * Builds stream fetchers for URL models and passes each model through a shared cache first. Equal
 * models are reduced to the instance seen first, so later loads reuse it. The factory owns one
 * cache and gives it to every loader it builds.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;

public class ModelUrlLoader implements MultiModelLoader<UrlModel, InputStream> {
    public final ModelCache<UrlModel, UrlModel> modelCache;

    public ModelUrlLoader(ModelCache<UrlModel, UrlModel> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public DataFetcher<InputStream> buildLoadData(UrlModel model, int width, int height) {
        // Width and height are ignored; every model is cached under size 0x0. With no cache, the
        // model is used as given.
        if(this.modelCache != null) {
            UrlModel cached = this.modelCache.get(model, 0, 0);
            if(cached == null) {
                this.modelCache.put(model, 0, 0, model);
            } else {
                model = cached;
            }
        }

        return new UrlStreamFetcher(model);
    }

    public static class Factory implements ModelLoaderFactory<UrlModel, InputStream> {
        /**
         * Holds up to 500 entries and is shared by all loaders from this factory; teardown leaves
         * it untouched.
         */
        public final ModelCache<UrlModel, UrlModel> modelCache = new ModelCache<>(500);

        public Factory() {
        }

        @Override
        public MultiModelLoader<UrlModel, InputStream> build(Context context, ModelLoaderOptions loaderOptions) {
            return new ModelUrlLoader(this.modelCache);
        }

        @Override
        public void teardown() {
        }
    }
}
