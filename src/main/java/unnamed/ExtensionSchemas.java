package unnamed;

/**
 * How extensions (proto2 only) are read and written: for lite or for full messages.
 */
public enum ExtensionSchemas {
    LITE, FULL;

    /**
     * Returns the same constant on every call.
     */
    public static ExtensionSchemas lite() {
        return LITE;
    }

    public static ExtensionSchemas full() {
        return FULL;
    }
}
