// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): set up with the options; an ad request before init fails.
package com.inlocomedia.android.ads;

import android.content.Context;

public class InLocoMedia {
    static InLocoMediaOptions options;

    public static void init(Context context, InLocoMediaOptions options) {
        InLocoMedia.options = options;
    }

    public static void setLocationTrackingEnabled(Context context, boolean enabled) {
        options.setLocationTrackingEnabled(enabled);
    }
}
