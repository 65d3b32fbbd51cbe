// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the buffer
// allocator (buffering is left to android.media.MediaPlayer).
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    }
}
