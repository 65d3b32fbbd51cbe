// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the video
// renderer (android.media.MediaPlayer draws to the surface).
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecVideoRenderer extends MediaCodecRenderer {
    public MediaCodecVideoRenderer(Context context, MediaCodecSelector selector, long allowedJoiningTimeMs,
                                   Handler eventHandler, Object eventListener, int maxDroppedFramesToNotify) {
    }
}
