package unnamed;

/**
 * Writes a decoded resource of type T to a stream.
 */
public interface DiskCacheStrategy<T> extends Encoder<Resource2<T>> {
}
