// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2, not served by any registry): the data source
// factory (android.media.MediaPlayer opens the URI itself).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
