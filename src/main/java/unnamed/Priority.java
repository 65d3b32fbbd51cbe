package unnamed;

/**
 * How soon a fetcher's data is wanted.
 */
public enum Priority {
    IMMEDIATE, HIGH, NORMAL, LOW
}
