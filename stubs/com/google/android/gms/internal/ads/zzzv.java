// Stand-in for the mobile-ads SDK's ad manager (zzzv) that opens ad overlays from its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzzv {
    private final Context context;

    public zzzv(Context context) {
        this.context = context;
    }

    public static Context b(zzzv manager) {
        return manager.context;
    }
}
