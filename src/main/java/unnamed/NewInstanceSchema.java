package unnamed;

/**
 * How new messages are made: from lite or from full messages.
 */
public enum NewInstanceSchema {
    LITE, FULL
}
