package unnamed;

/**
 * The lifecycle a request follows.
 */
public interface DiskCacheStrategy2 {
}
