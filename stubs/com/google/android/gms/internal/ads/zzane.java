// Stand-in for the mobile-ads SDK's logger (zzane): writes to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzane {
    private static final String TAG = "Ads";

    public static void b(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void c(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void d(String message) {
        Log.w(TAG, message);
    }
}
