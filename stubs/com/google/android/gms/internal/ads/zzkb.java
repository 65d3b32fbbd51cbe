// Stand-in for the mobile-ads SDK's holder of process-wide singletons (zzkb): the flag values.
package com.google.android.gms.internal.ads;

public final class zzkb {
    private static final zzni flags = new zzni();

    public static zzni g() {
        return flags;
    }
}
