package unnamed;

/**
 * What a factory is given when it builds a loader.
 */
public class ModelLoaderOptions {
}
