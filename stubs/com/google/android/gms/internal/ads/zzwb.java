// Stand-in for the mobile-ads SDK's gmsg receiver (zzwb): handlers are registered by path.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzv;

public interface zzwb {
    void b(String path, zzv<?> handler);
}
