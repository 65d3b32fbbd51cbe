// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): the view a content ad is
// bound into.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeContentAdView extends NativeAdView {
    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setAdvertiserView(View view) {
        asset(view);
    }

    public void setLogoView(View view) {
        asset(view);
    }
}
