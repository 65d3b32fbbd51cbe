package unnamed;

/**
 * An encoder usable wherever a source encoder is expected.
 */
public interface Encoder<T> extends Options<T> {
}
