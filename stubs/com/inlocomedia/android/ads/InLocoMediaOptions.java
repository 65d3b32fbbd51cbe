// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): the SDK's settings.
package com.inlocomedia.android.ads;

import android.content.Context;

public class InLocoMediaOptions {
    private static InLocoMediaOptions instance;
    String adsKey;
    boolean locationTracking;
    boolean logEnabled;
    String[] developmentDevices;

    public static synchronized InLocoMediaOptions getInstance(Context context) {
        if (instance == null) {
            instance = new InLocoMediaOptions();
        }
        return instance;
    }

    public void setAdsKey(String adsKey) {
        this.adsKey = adsKey;
    }

    public void setLocationTrackingEnabled(boolean enabled) {
        locationTracking = enabled;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setDevelopmentDevices(String[] devices) {
        developmentDevices = devices;
    }
}
