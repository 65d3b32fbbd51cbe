// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): a renderer,
// the target of ExoPlayer.ExoPlayerMessage.
package com.google.android.exoplayer2;

public interface Renderer {
}
