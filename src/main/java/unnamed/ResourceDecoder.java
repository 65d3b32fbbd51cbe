package unnamed;

import java.io.IOException;

/**
 * Decodes a source of type T into a resource of type Z at the given size.
 */
public interface ResourceDecoder<T, Z> {
    Resource2<Z> decode(T source, int width, int height) throws IOException;

    String getId();
}
