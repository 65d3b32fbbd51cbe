package unnamed;

/**
 * A network's media view put into a native ad's media slot, paused, resumed and destroyed with it.
 */
public interface MediaViewLifecycle {
    void pause();

    void resume();

    void destroy();
}
