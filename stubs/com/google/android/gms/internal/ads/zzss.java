// Stand-in for the mobile-ads SDK's interstitial ad manager (zzss) kept in the ad pool.
package com.google.android.gms.internal.ads;

public final class zzss {
    public boolean loaded;
}
