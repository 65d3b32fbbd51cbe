package unnamed;

import android.view.Surface;

/**
 * The player that the queued commands drive: it holds the state, reports each change to its
 * listener, and leaves the playback itself to the implementation.
 */
public abstract class MediaPlayer {
    public PlayerState state = PlayerState.IDLE;
    public VideoPlayerStateListener stateListener;
    public boolean prepared;
    public boolean released;
    public String mediaUrl;
    public long duration;
    public Surface currentSurface;
    public boolean soundEnabled = true;
    // A new player plays at full volume.
    public float volume = 1.0f;

    public abstract void prepare(String videoUrl, String userAgent);

    public abstract void release();

    public abstract void play();

    public abstract void pause();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void removeSurface();

    public abstract void applyMuteState();

    public abstract void seekTo(long positionMillis);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float volume);

    public PlayerState getState() {
        return state;
    }

    public void setState(PlayerState newState) {
        // Set before the listener hears, so getState in the callback gives the new state.
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChanged(newState);
        }
    }

    public void setStateListener(VideoPlayerStateListener listener) {
        stateListener = listener;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isReleased() {
        return released;
    }

    public void setMuted(boolean muted) {
        // Set before applyMuteState, so the implementation sees the new value.
        soundEnabled = !muted;
        applyMuteState();
    }

    /**
     * Releases the player for good and returns it to IDLE.
     */
    public void reset() {
        // The flags and state change after release, so an exception from release leaves them as
        // they were.
        release();
        released = true;
        prepared = false;
        setState(PlayerState.IDLE);
    }
}
