// Stand-in for the AppLovin SDK (com.applovin): one SDK instance per key, with its native ad
// service, its postback service and its ad service.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.nativeAds.AppLovinNativeAdService;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {
    private static final Map<String, AppLovinSdk> instances = new HashMap<>();
    private final AppLovinNativeAdService nativeAdService;
    private final AppLovinPostbackService postbackService = new AppLovinPostbackService();
    private final AppLovinAdService adService = new AppLovinAdService();

    AppLovinSdk(String sdkKey) {
        nativeAdService = new AppLovinNativeAdService(sdkKey);
    }

    /**
     * This stub ignores settings and context and just caches one instance per key; the real SDK
     * initializes with them.
     */
    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = instances.get(sdkKey);
        if (sdk == null) {
            instances.put(sdkKey, sdk = new AppLovinSdk(sdkKey));
        }
        return sdk;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinPostbackService getPostbackService() {
        return postbackService;
    }
}
