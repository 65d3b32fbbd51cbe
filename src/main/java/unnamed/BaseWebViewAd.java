package unnamed;

import android.webkit.WebView;

/**
 * What the wrappers of a network's banner, interstitial and rewarded ad share: the web view the ad
 * may show in, if any, and the ad's pause, resume and destroy.
 */
public class BaseWebViewAd {

    /**
     * Null by default: destroy then does nothing, while pause and resume still hand null to
     * WebViewController.
     */
    public WebView getWebView() {
        return null;
    }

    public void pause() {
        new WebViewController(getWebView()).pause();
    }

    public void resume() {
        new WebViewController(getWebView()).resume();
    }

    public void destroy() {
        if (getWebView() != null) {
            getWebView().destroy();
        }
    }
}
