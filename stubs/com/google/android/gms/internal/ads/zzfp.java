// Stand-in for the mobile-ads SDK's active view tracker (zzfp): records the ads it tracks for its view.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public final class zzfp {
    private final Context context;
    private final View view;

    public zzfp(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    public void a(zzaqw ad) {
        Log.d("Ads", "Tracking active view of " + view + " in " + context);
    }
}
