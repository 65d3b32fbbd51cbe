// Stand-in for the mobile-ads SDK's build info of an ad event (zzii).
package com.google.android.gms.internal.ads;

public class zzii {
    public String d;
}
