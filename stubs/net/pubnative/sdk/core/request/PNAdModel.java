// Stand-in for the Pubnative SDK's loaded native ad: its texts, images and the events of its
// tracked view.
package net.pubnative.sdk.core.request;

public class PNAdModel {
    public interface Listener {
        void onPNAdImpression(PNAdModel model);

        void onPNAdClick(PNAdModel model);
    }

    final String placementName;
    Listener listener;

    PNAdModel(String placementName) {
        this.placementName = placementName;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * In this stub every getter gives a fixed value, the same for every ad except the title; the
     * SDK's model gives the data of the ad it loaded.
     */
    public String getTitle() {
        return "Pubnative ad " + placementName;
    }

    public String getDescription() {
        return "An ad of Pubnative's native placement.";
    }

    public String getIconUrl() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getBannerUrl() {
        return "http://appservestar.com/images/ad_main.png";
    }

    public String getCallToAction() {
        return "Install";
    }

    public float getStarRating() {
        return 4f;
    }

    public String getContentInfoImageUrl() {
        return "http://appservestar.com/images/ad_icon.png";
    }

    public String getContentInfoClickUrl() {
        return "http://appservestar.com/landing/pubnative-info";
    }

    public String getClickUrl() {
        return "http://appservestar.com/landing/pubnative";
    }
}
