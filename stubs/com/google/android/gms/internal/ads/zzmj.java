// Stand-in for the mobile-ads SDK's placeholder ad manager (zzmj), which only holds a listener.
package com.google.android.gms.internal.ads;

public final class zzmj {
    private final zzkh listener;

    public zzmj(zzkh listener) {
        this.listener = listener;
    }

    public static zzkh a(zzmj manager) {
        return manager.listener;
    }
}
