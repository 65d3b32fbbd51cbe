/*
 * Groups what a regular message class needs: the class, its description, and how to make
 * instances, handle list fields, keep unknown fields, handle extensions and handle map fields.
 * newSchema and the constructor store the parts unchanged, so choosing parts to fit the message's
 * runtime and syntax is up to the caller.
 */
package unnamed;

/**
 * Schema of a regular message class, made of the parts that fit its runtime and syntax.
 */
public final class MessageSchema<T> implements Schema<T> {
    public final Class<T> messageType;
    public final MessageInfo messageInfo;
    /**
     * LITE or FULL, matching how the message class is built.
     */
    public final NewInstanceSchema newInstanceSchema;
    public final ListFieldSchema listFieldSchema;
    public final UnknownFieldSchema unknownFieldSchema;
    /** Null for messages that cannot have extensions. */
    public final ExtensionSchemas extensionSchema;
    public final MapFieldSchemas mapFieldSchema;

    public MessageSchema(Class<T> messageType, MessageInfo messageInfo, NewInstanceSchema newInstanceSchema,
            ListFieldSchema listFieldSchema, UnknownFieldSchema unknownFieldSchema,
            ExtensionSchemas extensionSchema, MapFieldSchemas mapFieldSchema) {
        this.messageType = messageType;
        this.messageInfo = messageInfo;
        this.newInstanceSchema = newInstanceSchema;
        this.listFieldSchema = listFieldSchema;
        this.unknownFieldSchema = unknownFieldSchema;
        this.extensionSchema = extensionSchema;
        this.mapFieldSchema = mapFieldSchema;
    }

    /**
     * Calls the constructor with the same arguments in the same order, so swapping the two
     * nullable-looking parts (extensionSchema and mapFieldSchema) in a call is not caught.
     */
    public static <T> MessageSchema<T> newSchema(Class<T> messageType, MessageInfo messageInfo,
            NewInstanceSchema newInstanceSchema, ListFieldSchema listFieldSchema,
            UnknownFieldSchema unknownFieldSchema, ExtensionSchemas extensionSchema, MapFieldSchemas mapFieldSchema) {
        return new MessageSchema<>(messageType, messageInfo, newInstanceSchema, listFieldSchema,
                unknownFieldSchema, extensionSchema, mapFieldSchema);
    }
}
