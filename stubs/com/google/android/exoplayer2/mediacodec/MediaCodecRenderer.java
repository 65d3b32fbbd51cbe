// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): a decoder-backed
// renderer (android.media.MediaPlayer decodes).
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Renderer;

public abstract class MediaCodecRenderer implements Renderer {
}
