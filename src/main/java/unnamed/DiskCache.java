package unnamed;

/**
 * The on-disk cache of encoded data.
 */
public interface DiskCache {
    /**
     * Says where the disk cache lives.
     */
    interface Factory {
    }
}
