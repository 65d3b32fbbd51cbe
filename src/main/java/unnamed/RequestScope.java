package unnamed;

/**
 * The scope requests are made in.
 */
public class RequestScope {
    /**
     * Applies default options to new requests.
     */
    public interface Options {
    }
}
