package unnamed;

/**
 * A URL to load from; equal strings are equal models.
 */
public class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        // url must be non-null; equals and hashCode both use it, so models match by string.
        return o instanceof UrlModel && url.equals(((UrlModel) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
