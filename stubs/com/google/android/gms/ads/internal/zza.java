// Stand-in for the mobile-ads SDK's base ad manager (zza): f is its state.
package com.google.android.gms.ads.internal;

public class zza {
    public final AdManagerState f;

    public zza(AdManagerState state) {
        this.f = state;
    }
}
