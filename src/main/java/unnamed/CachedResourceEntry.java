package unnamed;

/**
 * A resource as kept in the shared cache.
 */
public class CachedResourceEntry {
    /**
     * Holds the resource itself, not a copy, for as long as the entry lives.
     */
    public final Resource2 resource;

    public CachedResourceEntry(Resource2 resource) {
        this.resource = resource;
    }

    public Resource2 getResource() {
        return resource;
    }
}
