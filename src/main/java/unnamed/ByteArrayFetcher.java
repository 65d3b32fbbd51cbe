/*
 * Serves bytes already in memory as a stream. Each loadData call gives a fresh stream over the
 * same array, and the priority is ignored.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Gives a byte array as a stream.
 */
public class ByteArrayFetcher implements DataFetcher<InputStream> {
    public final byte[] bytes;
    public final String id;

    public ByteArrayFetcher(byte[] bytes, String id) {
        this.bytes = bytes;
        this.id = id;
    }

    @Override
    public InputStream loadData(Priority priority) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Nothing to release or cancel: the stream holds only the in-memory array.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public String getId() {
        return id;
    }
}
