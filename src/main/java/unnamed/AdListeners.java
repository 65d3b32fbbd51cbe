package unnamed;

/**
 * Holder of the listener type that an AdResult carries (type only).
 */
public class AdListeners {
    /**
     * Has no members; it only marks the listener type.
     */
    public static class Listener {
    }
}
