package unnamed;

import java.io.OutputStream;

/**
 * Writes data of type T to a stream; the id takes part in cache keys.
 */
public interface Options<T> {
    boolean encode(T data, OutputStream os);

    /**
     * Must stay the same for the same encoding, since it forms part of cache keys.
     */
    String getId();
}
