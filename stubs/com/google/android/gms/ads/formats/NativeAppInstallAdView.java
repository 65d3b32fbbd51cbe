// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): the view an app-install ad
// is bound into.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setStarRatingView(View view) {
        asset(view);
    }

    public void setIconView(View view) {
        asset(view);
    }
}
