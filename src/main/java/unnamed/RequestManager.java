/*
 * Holds the shared engine, memory cache, bitmap pool, context and decode format. The constructor
 * registers loader factories and transcoders in two maps keyed by a pair of classes, and the
 * getters look them up by building the same pair again. Matching is by exact class, not by
 * subclass, and an unregistered pair gives null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library object: the engine, memory cache, bitmap pool and decode format, and the data load
 * providers and transcoders it hands out by class pair; an unknown pair gives null.
 */
public class RequestManager {
    public final Engine engine;
    public final MemoryCache memoryCache;
    public final BitmapPool bitmapPool;
    public final Context context;
    public final DecodeFormat decodeFormat;
    /**
     * Keys are two-element lists; List equality lets a fresh Arrays.asList find a stored key.
     */
    public final Map<List<Class<?>>, DataLoaderFactory<?, ?>> providers = new HashMap<>();
    public final Map<List<Class<?>>, ResourceTranscoder<?, ?>> transcoders = new HashMap<>();

    public RequestManager(Engine engine, MemoryCache memoryCache, BitmapPool bitmapPool, Context context,
                          DecodeFormat decodeFormat) {
        this.engine = engine;
        this.memoryCache = memoryCache;
        this.bitmapPool = bitmapPool;
        this.context = context;
        this.decodeFormat = decodeFormat;
        // Streams decode to bitmaps, reusing the pool and the chosen format.
        providers.put(Arrays.<Class<?>>asList(InputStream.class, Bitmap.class),
                new StreamBitmapProvider(bitmapPool, decodeFormat));
        providers.put(Arrays.<Class<?>>asList(StreamFileData.class, GifWrapper.class),
                new GifWrapperProvider(bitmapPool, decodeFormat));
        // Drawable output depends on context resources, so the context must be set before this
        // line.
        transcoders.put(Arrays.<Class<?>>asList(GifWrapper.class, GifDrawable.class),
                new GifBitmapWrapperDrawableTranscoder(new BitmapDrawableTranscoder(context.getResources())));
    }

    @SuppressWarnings("unchecked")
    public <T, Z> DataLoaderFactory<T, Z> getDataLoaderFactory(Class<T> dataClass, Class<Z> resourceClass) {
        // The unchecked cast holds because each key is stored with a factory of that same type
        // pair. For example (InputStream.class, Bitmap.class) gives the StreamBitmapProvider,
        // while (InputStream.class, GifWrapper.class) gives null.
        return (DataLoaderFactory<T, Z>) providers.get(Arrays.<Class<?>>asList(dataClass, resourceClass));
    }

    @SuppressWarnings("unchecked")
    public <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodedClass) {
        // The only registered pair is (GifWrapper.class, GifDrawable.class); any other pair gives
        // null.
        return (ResourceTranscoder<Z, R>) transcoders.get(Arrays.<Class<?>>asList(resourceClass, transcodedClass));
    }
}
