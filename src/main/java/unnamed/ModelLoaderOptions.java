package unnamed;

/**
 * The options a factory is given when it builds a loader; the factories here ignore them.
 */
public class ModelLoaderOptions {
}
