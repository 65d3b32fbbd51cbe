/*
 * Builds a model request whose load provider combines a stream loader and a file-descriptor loader
 * in a FallbackModelLoader, with GifWrapper as the resource class and GifDrawable as the
 * transcoded class. The constructor calls buildLoadProvider with those classes and a null
 * transcoder, then hands the provider and the other dependencies to ModelRequest.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class StreamFileModelRequest<ModelType>
        extends ModelRequest<ModelType> implements RequestLifecycle {
    public StreamFileModelRequest(Class<ModelType> modelClass,
                           MultiModelLoader<ModelType, InputStream> streamLoader,
                           MultiModelLoader<ModelType, ParcelFileDescriptor> fileDescriptorLoader,
                           Context context, RequestManager requestManager,
                           TranscodeRegistry transcodeRegistry,
                           DiskCacheStrategy2 diskCacheStrategy, RequestScope.Options options) {
        super(context, modelClass, buildLoadProvider(requestManager, streamLoader,
                fileDescriptorLoader, GifWrapper.class,
                GifDrawable.class, null), requestManager, transcodeRegistry, diskCacheStrategy);
    }

    public static <A, Z, R> LoadProvider<A, StreamFileData, Z, R> buildLoadProvider(RequestManager requestManager, MultiModelLoader<A, InputStream> streamLoader,
                                                                                     MultiModelLoader<A, ParcelFileDescriptor> fileDescriptorLoader,
                                                                                     Class<Z> resourceClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
        // When both loaders are null the provider is null, and the constructor passes that null on
        // to the superclass unchanged.
        if ((streamLoader == null) && (fileDescriptorLoader == null)) {
            return null;
        }
        ResourceTranscoder<Z, R> resolvedTranscoder;
        // A null transcoder is replaced by requestManager.getTranscoder for the resource and
        // transcoded classes; this class's constructor always passes null.
        if (transcoder == null) {
            resolvedTranscoder = requestManager.getTranscoder(resourceClass, transcodedClass);
        } else {
            resolvedTranscoder = transcoder;
        }
        // The factory is looked up from StreamFileData to the resource class, matching the data
        // type in the returned provider's signature.
        DataLoaderFactory<StreamFileData, Z> dataLoaderFactory = requestManager.getDataLoaderFactory(StreamFileData.class, resourceClass);

        // Either loader alone may be null here, since only the case where both are null returns
        // early.
        FallbackModelLoader<A> fallbackLoader = new FallbackModelLoader<>(streamLoader, fileDescriptorLoader);

        return new LoadProvider<>(fallbackLoader, resolvedTranscoder, dataLoaderFactory);
    }
}
