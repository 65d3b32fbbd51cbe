// Stand-in for the AppLovin SDK (com.applovin): a native ad, its assets and its tracking URLs (on
// the ad server stand-in's host); a click opens its click URL.
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLovinNativeAd {
    private static final String TRACKING = "http://appservestar.com/beacon/applovin?event=";
    private final String title;

    AppLovinNativeAd(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Every asset getter returns a fixed value here, whatever ad was requested; in the real SDK
     * these come from the ad the server sent.
     */
    public String getCaptionText() {
        return "AppLovin";
    }

    public String getDescriptionText() {
        return "An ad of AppLovin's native ad service.";
    }

    public float getStarRating() {
        return 4.0f;
    }

    public String getCtaText() {
        return "Get it";
    }

    public String getIconUrl() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getImageUrl() {
        return "http://appservestar.com/images/ad_main.png";
    }

    public String getVideoUrl() {
        return null;
    }

    public String getClickUrl() {
        return "http://appservestar.com/landing/applovin";
    }

    public String getImpressionTrackingUrl() {
        return TRACKING + "impression";
    }

    public String getVideoStartTrackingUrl() {
        return TRACKING + "video_start";
    }

    public String getVideoEndTrackingUrl(int watchedMillis, boolean completed) {
        return TRACKING + "video_end&ms=" + watchedMillis + "&completed=" + completed;
    }

    public void launchClickTarget(Context context) {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(getClickUrl()));
        context.startActivity(open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
