// Stand-in for the mobile-ads SDK's gmsg handler interface (zzv): a message from the ad's JavaScript.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface zzv<T> {
    void zza(T sender, Map<String, String> params);
}
