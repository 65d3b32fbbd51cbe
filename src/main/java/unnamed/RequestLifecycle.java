package unnamed;

/**
 * Marks a request that follows the lifecycle of its screen.
 */
public interface RequestLifecycle {
}
