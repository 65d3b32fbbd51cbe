// Stand-in for the mobile-ads SDK's report resource message (zzbft): type, MIME type and bytes.
package com.google.android.gms.internal.ads;

public class zzbft {
    public Integer c;
    public String d;
    public byte[] e;
}
