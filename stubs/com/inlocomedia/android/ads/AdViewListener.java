// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): a banner's events.
package com.inlocomedia.android.ads;

public interface AdViewListener {
    void onAdViewReady(AdView adView);

    void onAdError(AdView adView, AdError error);

    void onAdLeftApplication(AdView adView);
}
