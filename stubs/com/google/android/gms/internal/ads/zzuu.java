// Stand-in for the mobile-ads SDK's JavaScript engine (zzuu).
package com.google.android.gms.internal.ads;

public interface zzuu extends zzwb {
    zzwb a();

    void destroy();
}
