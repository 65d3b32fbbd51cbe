// Stand-in for the mobile-ads SDK's ad overlay launcher (zzl): starts the overlay activity.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class zzl {
    public static final String EXTRA_OVERLAY_INFO = "adOverlayInfo";

    public static void zza(Context context, AdOverlayInfoParcel info, boolean z) {
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.ads.AdActivity")
                .putExtra(EXTRA_OVERLAY_INFO, info);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
