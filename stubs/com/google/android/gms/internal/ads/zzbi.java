// Stand-in for the mobile-ads SDK's Base64 encoder (zzbi); true asks for the URL-safe alphabet.
package com.google.android.gms.internal.ads;

import java.util.Base64;

public final class zzbi {
    public static String a(byte[] data, boolean urlSafe) {
        return (urlSafe ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(data);
    }
}
