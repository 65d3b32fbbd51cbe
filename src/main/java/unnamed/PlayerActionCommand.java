/*
 * Task that calls prepare on the given player with the stored URL and user agent, but only when
 * the player's state permits it.
 */
package unnamed;

/**
 * Task that prepares the player with the media URL and the user agent.
 */
public class PlayerActionCommand extends BaseTask {

  public String videoUrl;
  public String userAgent;


  public PlayerActionCommand(MediaPlayer mediaPlayer, String videoUrl, String userAgent) {
    super(mediaPlayer);
    this.videoUrl = videoUrl;
    this.userAgent = userAgent;
  }

  @Override
  public void perform(MediaPlayer mp) {
    if(mp != null) {
      PlayerState currentPlayerState = mp.getState();

      // prepare runs only for a state outside these eight, so a player that is preparing,
      // prepared, buffering, pausing, paused, starting, started or in error is left alone. A null
      // player is ignored too.
      if(currentPlayerState != PlayerState.ERROR &&
         currentPlayerState != PlayerState.PREPARING &&
         currentPlayerState != PlayerState.PREPARED &&
         currentPlayerState != PlayerState.BUFFERING &&
         currentPlayerState != PlayerState.PAUSING &&
         currentPlayerState != PlayerState.PAUSED &&
         currentPlayerState != PlayerState.STARTING &&
         currentPlayerState != PlayerState.STARTED){
        mp.prepare(videoUrl, userAgent);
      }
    }
  }
}
