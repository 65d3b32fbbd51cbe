package unnamed;

/**
 * Something stored in the shared cache under a key.
 */
public class CacheableHolder {
    /**
     * Null until assigned; getKey returns it as set.
     */
    public Object key;

    public Object getKey() {
        return key;
    }
}
