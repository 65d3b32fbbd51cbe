// Stand-in for the mobile-ads SDK's success callback of a future (zzaoo).
package com.google.android.gms.internal.ads;

public interface zzaoo {
    void a(Object value);
}
