package unnamed;

/**
 * A network's media view that follows the native ad's pause, resume and destroy.
 */
public interface MediaViewLifecycle {
    void destroy();

    void pause();

    void resume();
}
