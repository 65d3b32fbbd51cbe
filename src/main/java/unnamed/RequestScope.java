package unnamed;

/**
 * The scope requests are made in.
 */
public class RequestScope {
    /**
     * Options of a scope; StreamFileModelRequest takes them without using them.
     */
    public interface Options {
    }
}
