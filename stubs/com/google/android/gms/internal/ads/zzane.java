// Stands in for the mobile-ads SDK's logger (zzane).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzane {
    public static void b(String message, Throwable failure) {
        Log.e("Ads", message, failure);
    }

    public static void d(String message) {
        Log.w("Ads", message);
    }
}
