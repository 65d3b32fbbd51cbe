// Stand-in for the mobile-ads SDK's callback (zzatd) that is handed a message string.
package com.google.android.gms.internal.ads;

public interface zzatd<A, B> {
    void zzau(String message);
}
