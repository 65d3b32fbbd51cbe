// Stand-in for the Appnext SDK's native ad view: the ad's own frame inside the app's layout.
package com.appnext.nativeads;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }
}
