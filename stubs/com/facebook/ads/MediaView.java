// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the view a native ad's media
// plays in; the stand-in's ads have no video, so it holds the ad and its listener.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private NativeAd nativeAd;
    private MediaViewListener listener;

    public MediaView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setListener(MediaViewListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        nativeAd = null;
        listener = null;
    }
}
