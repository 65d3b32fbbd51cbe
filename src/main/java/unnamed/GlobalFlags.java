package unnamed;

/**
 * Holds a static enabled flag.
 */
public class GlobalFlags {

    /**
     * This is static, so one value is shared process-wide. It defaults to false.
     */
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
