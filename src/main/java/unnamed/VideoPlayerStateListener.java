/*
 * Callback that receives each new PlayerState of a video player.
 */
package unnamed;

public interface VideoPlayerStateListener {
    void onStateChanged(PlayerState state);
}
