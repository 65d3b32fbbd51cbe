package unnamed;

/**
 * Something whose resources can be released.
 */
public interface AdLifecycle {

  void release();
}
