// Stands in for the mobile-ads SDK's native ad view holder delegate (zzqf).
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.Map;

public class zzqf {
    public final View a;
    public final Map<String, View> b;

    public zzqf(View view, Map<String, View> assets) {
        this.a = view;
        this.b = assets;
    }
}
