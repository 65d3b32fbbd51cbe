/*
 * A process-wide singleton map. get and put both lock the instance, so callers on different
 * threads see one consistent map, and a put under an existing key replaces its value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The cache shared by the whole process.
 */
public class CacheManager {
    public static final CacheManager instance = new CacheManager();
    public final Map<Object, Object> entries = new HashMap<>();

    public static CacheManager getInstance() {
        return instance;
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, value);
    }
}
