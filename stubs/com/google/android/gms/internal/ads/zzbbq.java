// Stands in for the mobile-ads SDK's (gms) protobuf null check.
package com.google.android.gms.internal.ads;

public final class zzbbq {

    public static <T> T a(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
