// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): hears a video ad's events.
package com.smaato.soma.video;

public interface VASTAdListener {
    void onReadyToShow();

    void onFailedToLoadAd();

    void onWillShow();

    void onWillClose();
}
