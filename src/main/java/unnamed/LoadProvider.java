package unnamed;

/**
 * What loads a model of type A: the loader of its data T, the decoders of T into resources Z and
 * the transcoder of Z into R.
 */
public class LoadProvider<A, T, Z, R> {
    public final MultiModelLoader<A, T> modelLoader;
    public final ResourceTranscoder<Z, R> transcoder;
    public final DataLoaderFactory<T, Z> dataLoaderFactory;

    /**
     * Model A to data T, T to resource Z, Z to result R.
     */
    public LoadProvider(MultiModelLoader<A, T> modelLoader, ResourceTranscoder<Z, R> transcoder,
                        DataLoaderFactory<T, Z> dataLoaderFactory) {
        this.modelLoader = modelLoader;
        this.transcoder = transcoder;
        this.dataLoaderFactory = dataLoaderFactory;
    }
}
