// Stand-in for the Flurry SDK (com.flurry.android.ads): an ad request's targeting.
package com.flurry.android.ads;

public class FlurryAdTargeting {
    boolean enableTestAds;

    public void setEnableTestAds(boolean enableTestAds) {
        this.enableTestAds = enableTestAds;
    }
}
