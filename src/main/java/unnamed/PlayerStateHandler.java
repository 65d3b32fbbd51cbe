/*
 * A task that calls play on a MediaPlayer only when its state is none of ERROR, IDLE, PREPARING,
 * BUFFERING, STARTING or STARTED. A null player is ignored.
 */
package unnamed;

public class PlayerStateHandler extends BaseTask
{
    public PlayerStateHandler(final MediaPlayer mediaPlayer) {
        super(mediaPlayer);
    }
    
    @Override
    public void perform(final MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            final PlayerState state = mediaPlayer.getState();
            if (state == PlayerState.ERROR || state == PlayerState.IDLE || state == PlayerState.PREPARING || state == PlayerState.BUFFERING || state == PlayerState.STARTING || state == PlayerState.STARTED) {
                return;
            }
            mediaPlayer.play();
        }
    }
}
