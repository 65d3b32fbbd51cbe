// Stand-in for the mobile-ads SDK's callback (zzalo) handed a JS engine.
package com.google.android.gms.internal.ads;

public interface zzalo {
    void a(Object engine);
}
