package unnamed;

/**
 * Task that prepares the player: name is the media URL, value is passed as the user agent.
 */
public class PlayerActionCommand extends BaseTask {

  public String name;
  public String value;


  public PlayerActionCommand(MediaPlayer mediaPlayer, String name, String value) {
    super(mediaPlayer);
    this.name = name;
    this.value = value;
  }

  @Override
  public void perform(MediaPlayer mp) {
    if(mp != null) {
      PlayerState currentPlayerState = mp.getState();

      // The action runs only in states outside this list; the state is read once, just before the
      // check.
      if(currentPlayerState != PlayerState.ERROR &&
         currentPlayerState != PlayerState.PREPARING &&
         currentPlayerState != PlayerState.PREPARED &&
         currentPlayerState != PlayerState.BUFFERING &&
         currentPlayerState != PlayerState.PAUSING &&
         currentPlayerState != PlayerState.PAUSED &&
         currentPlayerState != PlayerState.STARTING &&
         currentPlayerState != PlayerState.STARTED){
        mp.prepare(name, value);
      }
    }
  }
}
