package unnamed;

/**
 * How map fields are held: lite or full maps.
 */
public enum MapFieldSchemas {
    LITE, FULL;

    /**
     * Returns the same constant on every call.
     */
    public static MapFieldSchemas lite() {
        return LITE;
    }

    public static MapFieldSchemas full() {
        return FULL;
    }
}
