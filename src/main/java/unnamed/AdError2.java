package unnamed;

/**
 * The failure of an HTTP request, with the server's answer when there was one.
 */
public class AdError2 extends Exception {
    /**
     * Null when the request failed before any answer came back.
     */
    public final HttpResponse response;

    public AdError2() {
        this.response = null;
    }

    public AdError2(HttpResponse response) {
        this.response = response;
    }
}
