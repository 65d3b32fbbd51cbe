package unnamed;

/**
 * Gives the Schema of a message class.
 */
public interface SchemaFactory {
    <T> Schema<T> createSchema(Class<T> messageType);
}
