/*
 * Holds a URL with a width and height fixed at construction; only the URL can be read back.
 */
package unnamed;

/**
 * A video of a native ad.
 */
public class ExtraAsset {
    private final String url;
    private final int width;
    private final int height;

    public ExtraAsset(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }
}
