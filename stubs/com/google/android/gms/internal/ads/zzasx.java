// Stand-in for the mobile-ads SDK's web view request filter (zzasx).
package com.google.android.gms.internal.ads;

public interface zzasx {
    boolean b(zzasu request);
}
