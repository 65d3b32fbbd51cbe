// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): the texts and images of a
// native ad.
package com.yandex.mobile.ads.nativeads;

public class NativeAdAssets {
    NativeAdImage icon;
    NativeAdImage image;
    String title;
    String body;
    String callToAction;
    String sponsored;
    String age;
    String warning;
    String clickUrl;

    public NativeAdImage getIcon() {
        return icon;
    }

    /**
     * getFavicon always gives null in this stub, whereas the SDK gives the ad's favicon when the
     * ad has one.
     */
    public NativeAdImage getFavicon() {
        return null;
    }

    public NativeAdImage getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getSponsored() {
        return sponsored;
    }

    public String getAge() {
        return age;
    }

    public String getWarning() {
        return warning;
    }
}
