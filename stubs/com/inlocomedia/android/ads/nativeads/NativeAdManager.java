// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): requests a native ad.
package com.inlocomedia.android.ads.nativeads;

import android.content.Context;

import com.inlocomedia.android.ads.AdError;
import com.inlocomedia.android.ads.AdRequest;

public class NativeAdManager {
    public static void requestAd(Context context, final AdRequest request, final RequestListener listener) {
        request.answer(() -> listener.onAdReceived(new NativeAdResponse(request.getAdUnitId())), listener::onAdError);
    }

    public interface RequestListener {
        void onAdReceived(NativeAdResponse response);

        void onAdError(AdError error);
    }
}
