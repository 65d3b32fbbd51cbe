/*
 * Pauses the given player only when its state allows a pause.
 */
package unnamed;

public class PauseCommand extends BaseTask {
    public PauseCommand(MediaPlayer mediaPlayer) {
        super(mediaPlayer);
    }

    @Override
    public void perform(MediaPlayer mediaPlayer) {
        // Acts on the player passed to perform. A null player, or a state of ERROR, IDLE,
        // PREPARING or PAUSED, does nothing.
        if (mediaPlayer != null) {
            PlayerState state = mediaPlayer.getState();
            if (state != PlayerState.ERROR
                    && state != PlayerState.IDLE
                    && state != PlayerState.PREPARING
                    && state != PlayerState.PAUSED)
                mediaPlayer.pause();
        }
    }
}
