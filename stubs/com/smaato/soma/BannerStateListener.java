// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): hears a banner open its landing page.
package com.smaato.soma;

public interface BannerStateListener {
    void onWillOpenLandingPage(BannerView banner);
}
