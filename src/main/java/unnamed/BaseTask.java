package unnamed;

/**
 * Adapts an action on one player to the release() lifecycle call.
 */
public abstract class BaseTask implements AdLifecycle {

  public final MediaPlayer context;

  public BaseTask(final MediaPlayer context) {
    this.context = context;
  }

  @Override
  public final void release() {
    // Runs the subclass action on the player given at construction.
    perform(context);
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName();
  }

  public abstract void perform(final MediaPlayer player);
}
