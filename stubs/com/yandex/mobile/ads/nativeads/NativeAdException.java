// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): an ad that cannot be bound.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
