// Stand-in for the mobile-ads SDK (com.google.android.gms.ads): an ad's events; a listener
// overrides the ones it wants.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
