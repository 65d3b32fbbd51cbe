// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the decoder
// selector (android.media.MediaPlayer picks the decoders).
package com.google.android.exoplayer2.mediacodec;

public class MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();
}
