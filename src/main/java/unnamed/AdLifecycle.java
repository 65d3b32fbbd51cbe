package unnamed;

/**
 * A queued command; execute runs it.
 */
public interface AdLifecycle {

  void execute();
}
