package com.nordenor.android.sdk.util;

import android.util.Log;

/**
 * The SDK's debug log.
 */
public class AdClientLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
