// Stand-in for the mobile-ads SDK's no-argument callback (zzuv).
package com.google.android.gms.internal.ads;

public interface zzuv {
    void a();
}
