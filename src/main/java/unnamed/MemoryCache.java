package unnamed;

/**
 * The in-memory cache of decoded resources.
 */
public interface MemoryCache {
}
