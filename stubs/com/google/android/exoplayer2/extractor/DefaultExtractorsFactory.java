// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the container
// extractors (android.media.MediaPlayer reads the container itself).
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
