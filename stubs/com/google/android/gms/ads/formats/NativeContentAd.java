// Stand-in for the mobile-ads SDK (com.google.android.gms.ads.formats): a content ad of an ad unit,
// with its images on the ad server stand-in's host.
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

public class NativeContentAd extends NativeAd {
    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    private final String adUnitId;
    private final VideoController videoController = new VideoController();

    public NativeContentAd(String adUnitId, AdListener listener) {
        super(listener);
        this.adUnitId = adUnitId;
    }

    private static Image image(final String name) {
        return new Image() {
            public Uri getUri() {
                return Uri.parse("http://appservestar.com/images/" + name);
            }
        };
    }

    public Image getLogo() {
        return image("ad_icon.png");
    }

    public List<Image> getImages() {
        return Collections.singletonList(image("ad_main.png"));
    }

    /**
     * The text and images are fixed per ad unit here, not served.
     */
    public CharSequence getHeadline() {
        return "AdMob ad " + adUnitId;
    }

    public CharSequence getBody() {
        return "An ad of AdMob's native ad unit.";
    }

    public CharSequence getCallToAction() {
        return "Visit";
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * Does nothing here; the SDK's destroy releases the ad's resources.
     */
    public void destroy() {
    }
}
