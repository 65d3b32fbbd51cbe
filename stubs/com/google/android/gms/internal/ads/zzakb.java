// Stand-in for the mobile-ads SDK's verbose logger (zzakb): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzakb {
    public static void g(String message) {
        Log.v("Ads", message);
    }
}
