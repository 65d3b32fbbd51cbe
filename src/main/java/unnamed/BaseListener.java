package unnamed;

/**
 * Common base of the listener contracts.
 */
public interface BaseListener {
}
