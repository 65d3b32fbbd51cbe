package unnamed;

/**
 * The disk cache strategy a model request is given; the request keeps it.
 */
public interface DiskCacheStrategy2 {
}
