// Stand-in for the mobile-ads SDK's ad manager of web view ads (zzal).
package com.google.android.gms.ads.internal;

public class zzal extends zza {
    public zzal(AdManagerState state) {
        super(state);
    }
}
