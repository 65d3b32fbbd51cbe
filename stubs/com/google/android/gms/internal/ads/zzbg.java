// Stand-in for the mobile-ads SDK's encrypted signals container message (zzbg).
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public class zzbg extends zzbfi {
    public byte[][] c;
    public byte[] d;
    public Integer f;

    @Override
    protected void a(ByteArrayOutputStream out) {
        for (byte[] block : c == null ? new byte[0][] : c) {
            a(out, 1, block);
        }
        if (d != null) {
            a(out, 2, d);
        }
        if (f != null) {
            a(out, 3 << 3);
            a(out, f);
        }
    }
}
