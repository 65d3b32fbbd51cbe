// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the player
// factory; the renderers, track selector and load control take no part in playback here.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {
    /**
     * Arguments are ignored, unlike ExoPlayer's.
     */
    public static ExoPlayer newInstance(Renderer[] renderers, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new ExoPlayer();
    }
}
