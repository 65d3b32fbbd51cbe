package unnamed;

import android.content.Context;

/**
 * Creates the player that VideoController2 drives.
 */
public class VideoPlayerFactory {
    public static MediaPlayer create(Context context) {
        // Every call builds a new ExoPlayerWrapper; nothing is pooled or shared.
        return new ExoPlayerWrapper(context);
    }
}
