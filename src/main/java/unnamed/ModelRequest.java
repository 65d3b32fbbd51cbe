/*
 * Carries everything a load of one model class needs: the context, the model class, its load
 * provider, the library object, the transcoders and the disk cache strategy. The constructor
 * stores each value as given without checks, so a later step that reads a null provider or manager
 * fails there.
 */
package unnamed;

import android.content.Context;

/**
 * A request for models of one class, with the provider that loads them.
 */
public class ModelRequest<ModelType> {
    public final Context context;
    public final Class<ModelType> modelClass;
    /**
     * Wildcards leave the data, resource and transcode types open for this model class.
     */
    public final LoadProvider<ModelType, ?, ?, ?> loadProvider;
    public final RequestManager requestManager;
    public final TranscodeRegistry transcodeRegistry;
    public final DiskCacheStrategy2 diskCacheStrategy;

    public ModelRequest(Context context, Class<ModelType> modelClass,
                        LoadProvider<ModelType, ?, ?, ?> loadProvider, RequestManager requestManager,
                        TranscodeRegistry transcodeRegistry, DiskCacheStrategy2 diskCacheStrategy) {
        this.context = context;
        this.modelClass = modelClass;
        this.loadProvider = loadProvider;
        this.requestManager = requestManager;
        this.transcodeRegistry = transcodeRegistry;
        this.diskCacheStrategy = diskCacheStrategy;
    }
}
