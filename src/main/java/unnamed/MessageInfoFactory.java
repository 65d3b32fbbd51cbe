package unnamed;

/**
 * Describes message classes; gives null for a class it does not know.
 */
public interface MessageInfoFactory {
    /**
     * Callers must handle null, since an unknown class gets no description.
     */
    MessageInfo messageInfoFor(Class<?> messageType);
}
