// Stand-in for the MoPub SDK's static (text and image) native ad.
package com.mopub.nativeads;

public class StaticNativeAd extends BaseNativeAd {
    private final String title;
    private final String text;
    private final String callToAction;
    private final String iconImageUrl;
    private final String mainImageUrl;
    private final Double starRating;
    private final String clickDestinationUrl;

    /**
     * Every value is fixed through this constructor; MoPub's StaticNativeAd is abstract, and its
     * subclasses fill these values in through protected setters.
     */
    public StaticNativeAd(String title, String text, String callToAction, String iconImageUrl, String mainImageUrl,
                          Double starRating, String clickDestinationUrl) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
        this.iconImageUrl = iconImageUrl;
        this.mainImageUrl = mainImageUrl;
        this.starRating = starRating;
        this.clickDestinationUrl = clickDestinationUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getClickDestinationUrl() {
        return clickDestinationUrl;
    }

    /** This stand-in's ads carry no privacy information icon. */
    public String getPrivacyInformationIconClickThroughUrl() {
        return null;
    }

    public String getPrivacyInformationIconImageUrl() {
        return null;
    }
}
