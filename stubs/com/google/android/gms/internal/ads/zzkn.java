// Stands in for the mobile-ads SDK's ad loader builder (zzkn).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzkn {
    public final Context a;
    public final String b;

    public zzkn(Context context, String adUnitId) {
        this.a = context;
        this.b = adUnitId;
    }
}
