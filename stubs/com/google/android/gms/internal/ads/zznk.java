// Stands in for the mobile-ads SDK's flag list (zznk).
package com.google.android.gms.internal.ads;

public final class zznk {
    public static final zzna<Boolean> K1 = new zzna<>("K1", true);
}
