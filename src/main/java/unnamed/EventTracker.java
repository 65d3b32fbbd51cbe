/*
 * Serializable holder of four URL arrays for impression, click, error and close events, each
 * replaced and read through its own setter and getter. The other setters have empty bodies, so
 * enabled state, ids, times, network and placement are accepted but not stored.
 */
package unnamed;

import java.io.Serializable;

public class EventTracker implements Serializable {

    /**
     * The setters store the caller's array as given and the getters return that same array; each
     * field is null until set.
     */
    public String[] impressionUrls;
    public String[] clickUrls;
    public String[] errorUrls;
    public String[] closeUrls;

    public String[] getClickUrls() {
        return clickUrls;
    }

    public String[] getImpressionUrls() {
        return impressionUrls;
    }

    public String[] getErrorUrls() {
        return errorUrls;
    }

    public String[] getCloseUrls() {
        return closeUrls;
    }

    public void setClickUrls(String[] clickUrls) {
        this.clickUrls = clickUrls;
    }

    public void setImpressionUrls(String[] impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public void setErrorUrls(String[] errorUrls) {
        this.errorUrls = errorUrls;
    }

    public void setCloseUrls(String[] closeUrls) {
        this.closeUrls = closeUrls;
    }

    /**
     * This and each setter below discard their argument.
     */
    public void setEnabled(boolean s2s) {}

    public void setAdId(String adId) {}

    public void setLoadTime(Long loadTime) {}

    public void setExpiry(Long expiry) {}

    public void setRequestId(String requestId) {}

    public void setSessionId(String sessionId) {}

    public void setNetwork(AdNetwork network) {}

    public void setTimestamp(Long timestamp) {}

    public void setPlacement(String placement) {}
}
