// Stand-in for the mobile-ads SDK's bridge from legacy mediation adapters (zzyq) to the ad listener.
package com.google.android.gms.internal.ads;

public final class zzyq {
    private final zzkh listener;

    public zzyq(zzkh listener) {
        this.listener = listener;
    }

    public static zzkh a(zzyq bridge) {
        return bridge.listener;
    }
}
