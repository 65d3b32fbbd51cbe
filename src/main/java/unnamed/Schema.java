package unnamed;

/**
 * How the messages of one class are laid out and written.
 */
public interface Schema<T> {
}
