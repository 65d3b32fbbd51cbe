// Stand-in for the mobile-ads SDK's registry of internal services (zzbv).
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.overlay.zzl;

public final class zzbv {
    private static final zzl overlayLauncher = new zzl();

    public static zzl zzei() {
        return overlayLauncher;
    }
}
