// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the load control
// (buffering is left to android.media.MediaPlayer).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl {
    public DefaultLoadControl(DefaultAllocator allocator) {
    }
}
