package unnamed;

/**
 * Utility class providing configurable timeout values.
 */
public final class Timeouts {

    /**
     * Milliseconds. These are mutable statics, so a change applies process-wide.
     */
    public static int shortTimeoutMillis = 10000;
    public static int loadTimeoutMillis = 60000;
}
