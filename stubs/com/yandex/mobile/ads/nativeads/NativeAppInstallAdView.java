// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads.nativeads): the view an app install
// ad is bound to.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

public class NativeAppInstallAdView extends NativeContentAdView {
    public NativeAppInstallAdView(Context context) {
        super(context);
    }
}
