// Stand-in for the mobile-ads SDK's no-argument ad web view callback (zzasf).
package com.google.android.gms.internal.ads;

public interface zzasf {
    void a();
}
