package unnamed;

import android.webkit.WebView;

public class InterstitialWrapper extends BaseWebViewAd {
    /**
     * Holds whatever object the ad network uses for its interstitial; it may be null.
     */
    public final Object interstitial;

    public InterstitialWrapper(Object interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * Returns the wrapped interstitial object of the ad network.
     */
    public Object getInterstitial() {
        return interstitial;
    }

    /**
     * @return the wrapped interstitial if it is a {@link WebView}, otherwise null
     */
    @Override
    public WebView getWebView() {
        if (interstitial instanceof WebView) {
            return (WebView) interstitial;
        } else {
            return null;
        }
    }

    // Overridden by each ad network's wrapper.
    public void showAd() {
        // Throws a NullPointerException, so a subclass that does not override this fails when it
        // is shown.
        throw null;
    }
}
