// Stand-in for the StartApp SDK's native ad request: it answers on the main looper with the
// number of ads asked for, or with none while a test has set noFill (or an empty list while it has set
// empty).
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;
    /** Set by a test: the ad is received with an empty list of ads. */
    public static boolean empty;

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onFailedToReceiveAd(this);
                return;
            }
            nativeAds.clear();
            for (int i = 0; i < (empty ? 0 : preferences.adsNumber); i++) {
                nativeAds.add(new NativeAdDetails(i));
            }
            listener.onReceiveAd(this);
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
