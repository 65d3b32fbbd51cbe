// Stands in for the mobile-ads SDK's client singletons (zzkb); g() is the flag store.
package com.google.android.gms.internal.ads;

public final class zzkb {
    private static final zzni FLAGS = new zzni();

    public static zzni g() {
        return FLAGS;
    }
}
