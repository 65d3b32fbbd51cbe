package unnamed;

/**
 * Turns a model of type T into a fetcher of data of type Y at the given size, or null when it cannot.
 */
public interface MultiModelLoader<T, Y> {
    /**
     * Callers must check for null when the model cannot be loaded.
     */
    DataFetcher<Y> buildLoadData(T model, int width, int height);
}
