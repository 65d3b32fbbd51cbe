package unnamed;

import com.google.android.gms.internal.ads.zzbbo;

/**
 * Describes lite messages (zzbbo) through their default instance.
 */
public final class BuiltInMessageInfoFactory implements MessageInfoFactory {
    public static final BuiltInMessageInfoFactory INSTANCE = new BuiltInMessageInfoFactory();

    public static BuiltInMessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        // Other types get null, so a CompositeMessageInfoFactory can try its next factory.
        if (!zzbbo.class.isAssignableFrom(messageType)) {
            return null;
        }
        try {
            // setAccessible allows a private no-argument constructor; a class without any such
            // constructor fails here and is reported below.
            java.lang.reflect.Constructor<?> constructor = messageType.getDeclaredConstructor();
            constructor.setAccessible(true);
            // A throwaway instance is built only to ask it for the type's MessageInfo.
            return (MessageInfo) ((zzbbo) constructor.newInstance()).buildMessageInfo();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unable to get message info for " + messageType.getName(), e);
        }
    }
}
