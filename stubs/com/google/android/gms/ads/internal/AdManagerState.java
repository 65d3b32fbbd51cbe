// Stand-in for the mobile-ads SDK's ad manager state: zzrt is the context the ad runs in.
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class AdManagerState {
    public final Context zzrt;

    public AdManagerState(Context context) {
        this.zzrt = context;
    }
}
