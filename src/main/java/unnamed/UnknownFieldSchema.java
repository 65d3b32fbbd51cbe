package unnamed;

/**
 * How unknown fields are kept: lite messages, full proto3 messages (DEFAULT), full proto2 messages.
 */
public enum UnknownFieldSchema {
    /**
     * Each value is one shared instance, so callers can compare with ==.
     */
    LITE, DEFAULT, PROTO2
}
