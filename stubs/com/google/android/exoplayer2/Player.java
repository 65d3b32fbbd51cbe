// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): its player
// states and event listener.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);
    }
}
