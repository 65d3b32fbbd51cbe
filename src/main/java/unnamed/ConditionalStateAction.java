package unnamed;

/**
 * Seeks the player to the position unless it is in error, idle or preparing.
 */
public class ConditionalStateAction extends BaseTask {
    public long positionMillis;

    /**
     * The player is given to the base task; perform receives its own argument.
     */
    public ConditionalStateAction(MediaPlayer mediaPlayer, long positionMillis) {
        super(mediaPlayer);
        this.positionMillis = positionMillis;
    }

    @Override
    public void perform(MediaPlayer mediaPlayer) {
        // A null player makes this a no-op.
        if (mediaPlayer == null) {
            return;
        }

        PlayerState state = mediaPlayer.getState();
        // In these states the seek is dropped, not retried.
        if (state == PlayerState.ERROR
                || state == PlayerState.IDLE
                || state == PlayerState.PREPARING) {
            return;
        }

        mediaPlayer.seekTo(positionMillis);
    }
}
