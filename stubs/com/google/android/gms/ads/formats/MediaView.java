// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): the view a native ad's
// video plays in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
