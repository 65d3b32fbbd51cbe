// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): an app-install ad; the
// stand-in's ad units serve content ads only.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAppInstallAd extends NativeAd {
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }

    NativeAppInstallAd(AdListener listener) {
        super(listener);
    }

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract Double getStarRating();

    public abstract CharSequence getCallToAction();

    public abstract VideoController getVideoController();

    public abstract void destroy();
}
