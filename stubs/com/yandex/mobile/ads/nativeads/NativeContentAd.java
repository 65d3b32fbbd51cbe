// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): a content ad.
package com.yandex.mobile.ads.nativeads;

public class NativeContentAd extends NativeGenericAd {
    NativeContentAd(NativeAdAssets assets) {
        super(assets);
    }

    public void bindContentAd(NativeContentAdView view) throws NativeAdException {
        bind(view);
    }
}
