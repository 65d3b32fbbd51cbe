// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): hears an interstitial's
// events, a video ad's and the landing page's.
package com.smaato.soma.interstitial;

import com.smaato.soma.video.VASTAdListener;

public interface InterstitialAdListener extends VASTAdListener {
    void onWillOpenLandingPage();
}
