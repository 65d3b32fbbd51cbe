// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): the view a native ad is
// bound into; a tap on one of its asset views is the ad's click.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeAdView extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();
    private MediaView mediaView;

    NativeAdView(Context context) {
        super(context);
    }

    void asset(View view) {
        if (view != null) {
            assetViews.add(view);
        }
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setHeadlineView(View view) {
        asset(view);
    }

    public void setBodyView(View view) {
        asset(view);
    }

    public void setCallToActionView(View view) {
        asset(view);
    }

    public void setImageView(View view) {
        asset(view);
    }

    public void setNativeAd(final NativeAd ad) {
        for (View view : assetViews) {
            view.setOnClickListener(v -> ad.click(v.getContext()));
        }
    }

    public void destroy() {
        for (View view : assetViews) {
            view.setOnClickListener(null);
        }
        assetViews.clear();
    }
}
