/*
 * Adapts a VideoController2 to PlaybackControl by reading its state, mute flag and player volume,
 * and by forwarding play and volume changes. Percent and fraction volumes are converted in both
 * directions.
 */
package unnamed;

/**
 * The PlaybackControl of a VideoController2, for ViewVisibilityManager: volume is in percent,
 * positions in milliseconds.
 */
public class VideoControllerPlayback implements PlaybackControl {
    public final VideoController2 controller;

    public VideoControllerPlayback(VideoController2 controller) {
        this.controller = controller;
    }

    @Override
    public void play() {
        controller.play();
    }

    @Override
    public boolean isPlaying() {
        return controller.state == PlayerState.STARTED;
    }

    @Override
    public boolean isMuted() {
        return controller.muted;
    }

    @Override
    public int getVolume() {
        // Muted, or without a player, reads as 0; otherwise the player's 0..1 volume is scaled and
        // rounded, so 0.5 gives 50.
        return controller.muted || controller.player == null ? 0 : Math.round(controller.player.volume * 100);
    }

    @Override
    public void setVolume(int volume) {
        // Percent becomes a 0..1 fraction, so 30 gives 0.3.
        controller.setVolume(volume / 100f);
    }

    @Override
    public int getPosition() {
        // The controller's long positions are narrowed to int.
        return (int) controller.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return (int) controller.getDuration();
    }

    @Override
    public boolean isPaused() {
        return controller.state == PlayerState.PAUSED;
    }

    @Override
    public boolean isCompleted() {
        return controller.isInEndedState();
    }
}
