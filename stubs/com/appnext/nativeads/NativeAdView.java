// Stand-in for the Appnext SDK's native ad view: the ad's own frame inside the app's layout,
// which keeps the app's content in a column.
package com.appnext.nativeads;

import android.content.Context;
import android.widget.LinearLayout;

public class NativeAdView extends LinearLayout {
    public NativeAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
