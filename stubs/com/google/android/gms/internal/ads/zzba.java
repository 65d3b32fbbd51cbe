// Stand-in for the mobile-ads SDK's ad signals message (zzba).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public class zzba extends zzbfi {
    public Long v;

    @Override
    protected void a(ByteArrayOutputStream out) {
        if (v != null) {
            a(out, 1 << 3);
            a(out, v);
        }
    }
}
