// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): a native ad, whose click opens its link.
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NativeAdResponse {
    private final String adUnitId;

    NativeAdResponse(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Fixed values here, unlike In Loco, whose getters give the served ad's content.
     */
    public String getIconUrl() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getMainImageUrl() {
        return "http://appservestar.com/images/ad_main.png";
    }

    public String getTitle() {
        return "In Loco ad " + adUnitId;
    }

    public String getHighlightText() {
        return "Nearby";
    }

    public String getDescription() {
        return "An ad of the In Loco Media stand-in";
    }

    public float getRating() {
        return 4f;
    }

    public String getCallToAction() {
        return "Visit";
    }

    public boolean performClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/inloco")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * Records nothing in this stub, unlike In Loco, which reports the impression.
     */
    public void registerImpression(Context context) {
    }
}
