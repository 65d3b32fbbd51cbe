// Stand-in for the mobile-ads SDK's cache service request (zzsg): the key asked for.
package com.google.android.gms.internal.ads;

public class zzsg {
    public final String a;

    public zzsg(String key) {
        this.a = key;
    }
}
