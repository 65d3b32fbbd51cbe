/*
 * Returns the resource of the shared cache's entry for this holder's key, or null when the cache
 * has no entry.
 */
package unnamed;

public class CachedResourceLoader extends CacheableHolder {

    public Resource2 getCachedResource() {
        CachedResourceEntry entry = (CachedResourceEntry) CacheManager.getInstance().get(getKey());
        return (entry != null) ? entry.getResource() : null;
    }
}
