// Stand-in for the mobile-ads SDK's mediation adapter listener (zzxa): the adapter answers the
// request with a loaded ad (code 0).
package com.google.android.gms.internal.ads;

public class zzxa {
    public void a(zzxb wrapper) {
        wrapper.a(0);
    }
}
