// Stand-in for the mobile-ads SDK's page-loaded callback of its ad web view (zzasd).
package com.google.android.gms.internal.ads;

public interface zzasd {
    void a(boolean isRedundant);
}
