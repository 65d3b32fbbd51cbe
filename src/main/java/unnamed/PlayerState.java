package unnamed;

/**
 * States of the SDK's MediaPlayer, as the player commands and VideoController2 read them.
 */
public enum PlayerState {
    IDLE, PREPARING, PREPARED, BUFFERING, STARTING, STARTED, PAUSING, PAUSED, ENDED, ERROR
}
