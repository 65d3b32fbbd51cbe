/*
 * Keeps only the unknown-field and extension parts plus a default instance, since a message set
 * has extensions and no regular fields; newSchema just passes its arguments to the constructor.
 */
package unnamed;

/**
 * Schema of a message-set class: all its fields are extensions.
 */
public final class MessageSetSchema<T> implements Schema<T> {
    public final UnknownFieldSchema unknownFieldSchema;
    public final ExtensionSchemas extensionSchema;
    /**
     * The empty message new instances start from.
     */
    public final Object defaultInstance;

    public MessageSetSchema(UnknownFieldSchema unknownFieldSchema, ExtensionSchemas extensionSchema, Object defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    public static <T> MessageSetSchema<T> newSchema(UnknownFieldSchema unknownFieldSchema,
            ExtensionSchemas extensionSchema, Object defaultInstance) {
        return new MessageSetSchema<>(unknownFieldSchema, extensionSchema, defaultInstance);
    }
}
