// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): hears a banner's load end.
package com.smaato.soma;

public interface AdListenerInterface {
    /** errorMessage is null when the banner loaded. */
    void onReceiveAd(BannerView banner, String errorMessage);
}
