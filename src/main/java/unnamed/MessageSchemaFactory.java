/*
 * Builds the runtime Schema for one protobuf message class, choosing its parts from the class and
 * its MessageInfo. createSchema asks the MessageInfoFactory for the type's info. It then picks
 * MessageSetSchema for message-set wire format and MessageSchema otherwise. Subclasses of zzbbo
 * get the lite variant of each part and other classes the full one, while isProto3 decides whether
 * extensions are supported. The no-argument constructor combines the built-in factory with a
 * descriptor-based one found by reflection, so construction still succeeds when that class is
 * absent.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbo;
import com.google.android.gms.internal.ads.zzbbq;

public final class MessageSchemaFactory implements SchemaFactory {
    /**
     * Returned by loadDescriptorFactory when reflection fails; one instance is shared by the whole
     * class.
     */
    public static final MessageInfoFactory DEFAULT_FACTORY = new FallbackMessageInfoFactory();

    public final MessageInfoFactory messageInfoFactory;

    public MessageSchemaFactory() {
        // The built-in factory is combined with whatever loadDescriptorFactory returns, which is
        // DEFAULT_FACTORY when the descriptor class cannot be loaded.
        this(new CompositeMessageInfoFactory(BuiltInMessageInfoFactory.getInstance(), loadDescriptorFactory()));
    }

    public MessageSchemaFactory(MessageInfoFactory messageInfoFactory) {
        zzbbq.a(messageInfoFactory, "messageInfoFactory");
        this.messageInfoFactory = messageInfoFactory;
    }

    // Public API
    @Override
    public final <T> Schema<T> createSchema(Class<T> messageType) {

        // Runs before any lookup, so a class that fails this check never reaches the factory.
        SchemaUtil.requireGeneratedMessage(messageType);
        MessageInfo messageInfo = messageInfoFactory.messageInfoFor(messageType);

        // Message-set types take their own path, and proto syntax is not consulted for them.
        if (messageInfo.isMessageSetWireFormat()) {

            // MessageSet implementation
            if (zzbbo.class.isAssignableFrom(messageType)) {

                return MessageSetSchema.newSchema(SchemaUtil.liteUnknownFieldSchema(),
                        ExtensionSchemas.lite(),
                        messageInfo.getDefaultInstance());
            } else {

                return MessageSetSchema.newSchema(SchemaUtil.defaultUnknownFieldSchema(),
                        ExtensionSchemas.full(),
                        messageInfo.getDefaultInstance());
            }
        } else {

            // Example: a zzbbo subclass whose syntax is zzbbo.zze.i gets lite new-instance, list,
            // unknown-field and map schemas and a null extension schema.
            if (zzbbo.class.isAssignableFrom(messageType)) {

                // Only proto2 lite messages get extension support; the proto3 lite branch passes
                // null for extensions.
                boolean proto3 = isProto3(messageInfo);
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.lite();
                ListFieldSchema listFieldSchema = ListFieldSchema.lite();
                UnknownFieldSchema unknownFieldSchema = SchemaUtil.liteUnknownFieldSchema();
                if (proto3) {
                    return MessageSchema.newSchema(
                            messageType,
                            messageInfo,
                            newInstanceSchema,
                            listFieldSchema,
                            unknownFieldSchema,
                            null,
                            MapFieldSchemas.lite());
                } else {
                    return MessageSchema.newSchema(
                            messageType,
                            messageInfo,
                            newInstanceSchema,
                            listFieldSchema,
                            unknownFieldSchema,
                            ExtensionSchemas.lite(),
                            MapFieldSchemas.lite());
                }
            } else {
                // Non-zzbbo messages always use the full new-instance, list and map schemas; only
                // the unknown-field and extension parts depend on syntax.
                boolean proto3 = isProto3(messageInfo);
                NewInstanceSchema newInstanceSchema = NewInstanceSchemas.full();
                ListFieldSchema listFieldSchema = ListFieldSchema.full();
                // Full proto3 uses the default unknown-field schema and no extension schema, while
                // full proto2 uses the proto2 unknown-field schema with full extensions.
                if (proto3) {
                    return MessageSchema.newSchema(
                            messageType,
                            messageInfo,
                            newInstanceSchema,
                            listFieldSchema,
                            SchemaUtil.defaultUnknownFieldSchema(),
                            null,
                            MapFieldSchemas.full());
                } else {
                    return MessageSchema.newSchema(
                            messageType,
                            messageInfo,
                            newInstanceSchema,
                            listFieldSchema,
                            SchemaUtil.proto2UnknownFieldSchema(),
                            ExtensionSchemas.full(),
                            MapFieldSchemas.full());
                }
            }
        }
    }

    /** Loads the descriptor-based {@link MessageInfoFactory} reflectively, falling back to {@link #DEFAULT_FACTORY}. */
    public static MessageInfoFactory loadDescriptorFactory() {
        final Class<?> descriptorMessageInfoFactoryClass;
        try {
            // The class is named only as a string, so if it is absent Class.forName throws and the
            // catch below returns DEFAULT_FACTORY.
            descriptorMessageInfoFactoryClass = Class.forName("com.google.protobuf." + "DescriptorMessageInfoFactory");
            // getInstance is static, hence the null receiver passed to invoke.
            return (MessageInfoFactory) descriptorMessageInfoFactoryClass.getDeclaredMethod("get" + "Instance").invoke(null);
        } catch (Exception e) {
            // Any errors calling DescriptorMessageInfoFactory, fall back to the default implementation.
            return DEFAULT_FACTORY;
        }
    }

    public static boolean isProto3(MessageInfo messageInfo) {
        // A message counts as proto3 only when its syntax equals zzbbo.zze.i; every other syntax
        // value takes the proto2 path.
        return messageInfo.getSyntax() == zzbbo.zze.i;
    }
}
