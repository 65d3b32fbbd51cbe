package unnamed;

/**
 * The player of a view that has become visible.
 */
public class VisibilityEntry<T> {
    public final T playback;

    /**
     * The playback is held as given; null is not rejected.
     */
    public VisibilityEntry(T playback) {
        this.playback = playback;
    }
}
