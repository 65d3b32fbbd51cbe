package unnamed;

/**
 * Adapts an action on one player to the execute() command call.
 */
public abstract class BaseTask implements AdLifecycle {

  public final MediaPlayer player;

  public BaseTask(final MediaPlayer player) {
    this.player = player;
  }

  @Override
  public final void execute() {
    // Runs the subclass action on the player given at construction.
    perform(player);
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName();
  }

  public abstract void perform(final MediaPlayer player);
}
