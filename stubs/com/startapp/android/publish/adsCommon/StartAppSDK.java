// Stand-in for the StartApp SDK's initialisation: it keeps the app id and the user's preferences.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    static String appId;
    static SDKAdPreferences preferences;

    public static void init(Activity activity, String appId, SDKAdPreferences preferences, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.preferences = preferences;
    }
}
