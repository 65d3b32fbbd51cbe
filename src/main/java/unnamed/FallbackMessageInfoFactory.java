package unnamed;

/**
 * The factory used when no other is available: it knows no message class.
 */
public final class FallbackMessageInfoFactory implements MessageInfoFactory {
    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        // Null for every type, so callers must handle null.
        return null;
    }
}
