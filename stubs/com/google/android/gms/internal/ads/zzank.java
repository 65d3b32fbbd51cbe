// Stand-in for the mobile-ads SDK's future transform function (zzank).
package com.google.android.gms.internal.ads;

public interface zzank<A, B> {
    B apply(A input) throws Exception;
}
