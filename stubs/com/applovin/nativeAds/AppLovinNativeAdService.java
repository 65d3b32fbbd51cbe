// Stand-in for the AppLovin SDK (com.applovin): loads native ads, answering on the main looper;
// noFill, set by a test, makes it answer with no ads (error 204).
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {
    public static boolean noFill;
    private final String sdkKey;

    public AppLovinNativeAdService(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public void loadNativeAds(final int count, final AppLovinNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill) {
                listener.onNativeAdsFailedToLoad(204);
                return;
            }
            List<AppLovinNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new AppLovinNativeAd("AppLovin ad " + sdkKey));
            }
            listener.onNativeAdsLoaded(ads);
        });
    }
}
