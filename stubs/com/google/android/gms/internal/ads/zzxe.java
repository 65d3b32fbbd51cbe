// Stand-in for the mobile-ads SDK's mediation result (zzxe): the wrapper and its result code.
package com.google.android.gms.internal.ads;

public class zzxe {
    public final zzxb a;
    public final int b;

    public zzxe(zzxb wrapper, int code) {
        this.a = wrapper;
        this.b = code;
    }
}
