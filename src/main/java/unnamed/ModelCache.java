package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values of type B by model and size, keeping the most recently used entries up to a count.
 */
public class ModelCache<A, B> {
    public final Map<List<Object>, B> cache;

    public ModelCache(final int size) {
        // Access order makes get count as use. Example: size 2, put a and b, get a, put c drops b.
        cache = new LinkedHashMap<List<Object>, B>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<List<Object>, B> eldest) {
                return size() > size;
            }
        };
    }

    public synchronized B get(A model, int width, int height) {
        // The key is the list of model, width and height, so the same model at another size is a
        // separate entry.
        return cache.get(Arrays.<Object>asList(model, width, height));
    }

    public synchronized void put(A model, int width, int height, B value) {
        cache.put(Arrays.<Object>asList(model, width, height), value);
    }
}
