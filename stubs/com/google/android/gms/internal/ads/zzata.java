// Stand-in for the mobile-ads SDK's web view request callback (zzata).
package com.google.android.gms.internal.ads;

public interface zzata {
    void c(zzasu request);
}
