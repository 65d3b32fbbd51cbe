package unnamed;

/**
 * How repeated fields are held: lite or full lists.
 */
public enum ListFieldSchema {
    LITE, FULL;

    /**
     * Returns the same constant on every call.
     */
    public static ListFieldSchema lite() {
        return LITE;
    }

    public static ListFieldSchema full() {
        return FULL;
    }
}
