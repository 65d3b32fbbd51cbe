/*
 * Releases the player the task is given, skipping a null player.
 */
package unnamed;

/**
 * Releases the player.
 */
public class ReleaseCommand extends BaseTask {
    public ReleaseCommand(MediaPlayer mediaPlayer) {
        super(mediaPlayer);
    }

    @Override
    public void perform(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
