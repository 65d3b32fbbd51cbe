package unnamed;

/**
 * Marks a request that has a lifecycle.
 */
public interface RequestLifecycle {
}
