// Stand-in for the mobile-ads SDK's ad response (zzaji) and its parcel (a).
package com.google.android.gms.internal.ads;

public class zzaji {
    public final Parcel a = new Parcel();

    public static class Parcel {
        public String v;
    }
}
