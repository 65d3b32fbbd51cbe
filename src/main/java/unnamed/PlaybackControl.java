/*
 * Contract for controlling and querying a player: playback start, volume, position, duration and
 * state flags.
 */
package unnamed;

public interface PlaybackControl{
    public void play();
    public boolean isPlaying();
    public boolean isMuted();
    public int getVolume();
    public void setVolume(int volume);
    public int getPosition();
    public int getDuration();
    public boolean isPaused();
    public boolean isCompleted();
}
