// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the track
// selector (android.media.MediaPlayer picks the tracks).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
