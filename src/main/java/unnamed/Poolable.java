package unnamed;

/**
 * An object an ObjectPool hands out and takes back.
 */
public interface Poolable {
}
