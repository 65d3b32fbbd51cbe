package com.nordenor.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers the SDK shares.
 */
public class Util {
    /** Path of the ad server's API below its serve domain. */
    public static final String ADS_API = "ads-api";

    /** The ad server's URL for a serve domain and API path. */
    public static String getBaseUrl(String serveDomain, String api, boolean secure) {
        return (secure ? "https://" : "http://") + serveDomain + "/" + api + "/";
    }

    /** Query parameters that describe the connection, or null when the device is offline. */
    public static String getConnectionParamsIfOnline(Context context) {
        // A missing ConnectivityManager counts as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        // The type name is the platform's, such as "WIFI" or "MOBILE".
        return "connectionType=" + info.getTypeName();
    }

    /** The text as a JSON object, or null when it is null or not a JSON object. */
    public static JSONObject testJSON(String text) {
        if (text == null) {
            return null;
        }
        try {
            // JSON arrays and malformed text also give null, not an exception.
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static boolean isPermissionsGranted(Context context, String permission) {
        // A null context counts as not granted.
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the package is installed at the given version code or later. */
    public static boolean isPackageInstalled(Context context, String packageName, int version) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // A package that is not installed gives false, not an exception.
            return info.versionCode >= version;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static long generateUniqueId() {
        // Unique only among ids generated in this process; the counter restarts each launch.
        return View.generateViewId();
    }

    public static boolean isIceCreamSandwichPlus() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static <T> T checkNotNull(T reference, String messageFormat, Object... args) {
        if (reference == null) {
            // The message is only formatted when the check fails.
            throw new NullPointerException(String.format(messageFormat, args));
        }
        return reference;
    }
}
