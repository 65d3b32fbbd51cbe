package unnamed;

/**
 * A cancelable request which can be started or restarted.
 */
public interface Request {
  void begin();

  void recycle();

  void clear();

  boolean isRunning();

  boolean isComplete();

  void pause();

  boolean isCancelled();

  boolean isResourceSet();
}
