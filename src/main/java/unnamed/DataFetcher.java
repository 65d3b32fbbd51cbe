/*
 * Declares loading a T at a Priority, plus cleanup, cancel and an identifier.
 */
package unnamed;

public interface DataFetcher<T> {
    T loadData(Priority priority) throws Exception;

    void cleanup();

    void cancel();

    String getId();
}
