// Stand-in for the mobile-ads SDK's interstitial pool statistics (zzua), counted by the pool.
package com.google.android.gms.internal.ads;

public final class zzua {
    private static final zzua instance = new zzua();

    public int closedByUser;
    public int closedByTimeout;
    public int total;
    public int earned;

    public static zzua j() {
        return instance;
    }

    public int e() {
        return closedByUser;
    }

    public int f() {
        return closedByTimeout;
    }

    public int g() {
        return total;
    }

    public int h() {
        return earned;
    }
}
