/*
 * Static wrappers that hand a tag, a message and an optional throwable to android.util.Log at
 * debug, warning or error level.
 */
package com.nordenor.android.sdk.util;

import android.util.Log;

/**
 * The SDK's log.
 */
public class AdClientLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable t) {
        Log.d(tag, message, t);
    }

    public static void w(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
