/*
 * Checks that a message class extends one of two supported message bases, and hands out the shared
 * unknown-field layouts. The full runtime's base class is looked up by name once, when this class
 * loads, so an absent runtime leaves it null instead of failing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbo;

/**
 * Checks and shared parts for building schemas.
 */
public final class SchemaUtil {
    /** The full runtime's message base, or null when that runtime is absent. */
    public static final Class<?> GENERATED_MESSAGE_CLASS = loadClass("com.google.protobuf.GeneratedMessageV3");

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static void requireGeneratedMessage(Class<?> messageType) {
        // zzbbo subclasses always pass; full-runtime messages pass only when that runtime's base
        // class was found, and any other class throws.
        if (!zzbbo.class.isAssignableFrom(messageType)
                && (GENERATED_MESSAGE_CLASS == null || !GENERATED_MESSAGE_CLASS.isAssignableFrom(messageType))) {
            throw new IllegalArgumentException("Message classes must extend GeneratedMessageV3 or zzbbo");
        }
    }

    public static UnknownFieldSchema liteUnknownFieldSchema() {
        return UnknownFieldSchema.LITE;
    }

    public static UnknownFieldSchema defaultUnknownFieldSchema() {
        return UnknownFieldSchema.DEFAULT;
    }

    public static UnknownFieldSchema proto2UnknownFieldSchema() {
        return UnknownFieldSchema.PROTO2;
    }
}
