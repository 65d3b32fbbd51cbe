// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): what an ad request asks for.
package com.smaato.soma;

public class AdSettings {
    /** Set by a test: every banner, interstitial and video load fails. */
    public static boolean failure;

    /**
     * These setters keep nothing here, unlike Smaato's.
     */
    public void setAdDimension(AdDimension adDimension) {
    }

    public void setBannerWidth(int width) {
    }

    public void setBannerHeight(int height) {
    }

    public void setPublisherId(long publisherId) {
    }

    public void setAdspaceId(long adspaceId) {
    }

    public void setAdType(AdType adType) {
    }
}
