// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the audio
// renderer (android.media.MediaPlayer plays the sound).
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecAudioRenderer extends MediaCodecRenderer {
    public MediaCodecAudioRenderer(MediaCodecSelector selector) {
    }
}
