// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads): the interstitial's events.
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    /** Hears nothing; a listener overrides the events it wants. */
    class SimpleInterstitialEventListener implements InterstitialEventListener {
        public void onInterstitialLoaded() {
        }

        public void onInterstitialFailedToLoad(AdRequestError error) {
        }

        public void onInterstitialShown() {
        }

        public void onInterstitialDismissed() {
        }

        public void onAdOpened() {
        }

        public void onAdClosed() {
        }

        public void onAdLeftApplication() {
        }
    }
}
