// Stand-in for the mobile-ads SDK's protocol-buffer message base (zzbfi): a message writes its
// fields in the protobuf wire format.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public abstract class zzbfi {
    protected abstract void a(ByteArrayOutputStream out);

    public static byte[] a(zzbfi message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        message.a(out);
        return out.toByteArray();
    }

    protected static void a(ByteArrayOutputStream out, long varint) {
        for (; (varint & ~0x7FL) != 0; varint >>>= 7) {
            out.write((int) (varint & 0x7F) | 0x80);
        }
        out.write((int) varint);
    }

    protected static void a(ByteArrayOutputStream out, int field, byte[] bytes) {
        a(out, field << 3 | 2);
        a(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }
}
