// Stand-in for the StartApp SDK's native ad: its texts and images; a click opens it.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NativeAdDetails {
    public enum CampaignAction {
        OPEN_MARKET, LAUNCH_APP
    }

    private final int index;

    NativeAdDetails(int index) {
        this.index = index;
    }

    public String getTitle() {
        return "StartApp ad " + (index + 1);
    }

    public String getDescription() {
        return "An ad of StartApp's native ads.";
    }

    public String getCategory() {
        return "Weather";
    }

    public float getRating() {
        return 4f;
    }

    public String getImageUrl() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getSecondaryImageUrl() {
        return "http://appservestar.com/images/ad_main.png";
    }

    public CampaignAction getCampaignAction() {
        return CampaignAction.OPEN_MARKET;
    }

    /**
     * Always opens the same landing page, whatever getCampaignAction returns; StartApp's opens the
     * ad's own destination.
     */
    public void sendClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://appservestar.com/landing/startapp"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Does nothing here; StartApp's reports the ad's impression.
     */
    public void sendImpression(Context context) {
    }
}
