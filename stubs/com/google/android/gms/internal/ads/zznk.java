// Stand-in for the mobile-ads SDK's flag list (zznk): interstitial pool limits and key fields, and
// K1, which has ad signals encrypted in chunks.
package com.google.android.gms.internal.ads;

public final class zznk {
    public static final zzna<String> T0 = new zzna<>("pool_key_fields", "");
    public static final zzna<Long> b1 = new zzna<>("pool_closed_bits", 0L);
    public static final zzna<Long> c1 = new zzna<>("pool_earned_bits", 0L);
    public static final zzna<Float> d1 = new zzna<>("pool_closed_fraction", 0f);
    public static final zzna<Float> e1 = new zzna<>("pool_earned_fraction", 0f);
    public static final zzna<Boolean> K1 = new zzna<>("K1", true);
}
