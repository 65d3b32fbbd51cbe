package unnamed;

/**
 * A loaded value of type T with its size in bytes; recycle gives up what it holds.
 */
public interface Resource2<T> {
    T get();

    int getSize();

    void recycle();
}
