// Stand-in for the mobile-ads SDK's build info callback (zzht).
package com.google.android.gms.internal.ads;

public interface zzht {
    void a(zzii buildInfo);
}
