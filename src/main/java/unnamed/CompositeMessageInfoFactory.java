/*
 * Chains message-info factories: a factory that returns null passes the type on, so the
 * constructor's order sets precedence.
 */
package unnamed;

/**
 * Asks its factories in order and gives the first description found.
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public MessageInfo messageInfoFor(Class<?> messageType) {
        for (MessageInfoFactory factory : factories) {
            MessageInfo info = factory.messageInfoFor(messageType);
            if (info != null) {
                return info;
            }
        }
        // Unlike its members, this factory never returns null: a type that none of them knows
        // throws instead.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
