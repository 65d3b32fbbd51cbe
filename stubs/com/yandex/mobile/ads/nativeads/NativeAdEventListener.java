// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): a bound ad's events.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdLeftApplication();

    void onAdClosed();

    void onAdOpened();
}
