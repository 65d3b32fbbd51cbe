// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): hears an interstitial's events.
package com.smaato.soma.interstitial;

public interface InterstitialAdListener {
    void onReadyToShow();

    void onFailedToLoadAd();

    void onWillShow();

    void onWillOpenLandingPage();

    void onWillClose();
}
