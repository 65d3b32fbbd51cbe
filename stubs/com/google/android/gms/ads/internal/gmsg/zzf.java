// Stand-in for the mobile-ads SDK's shared gmsg handlers (zzf): "/log" and "/result" write to the log.
package com.google.android.gms.ads.internal.gmsg;

import android.util.Log;

public final class zzf {
    public static final zzv<Object> zzblu = (sender, params) -> Log.i("Ads", "JS log: " + params);
    public static final zzv<Object> zzbmc = (sender, params) -> Log.i("Ads", "JS result: " + params);
}
