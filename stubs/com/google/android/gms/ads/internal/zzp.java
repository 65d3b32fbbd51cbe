// Stand-in for the mobile-ads SDK's pool key maker (zzp): the request fields named in the flag, then the ad unit and format.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzjj;

import java.util.ArrayList;
import java.util.List;

public final class zzp {
    public static Object[] zza(String fieldNames, zzjj request, String adUnitId, int format, Object extra) {
        List<Object> parts = new ArrayList<>();
        for (String name : fieldNames.split(",")) {
            if (!name.isEmpty()) {
                parts.add(request.fields.get(name.trim()));
            }
        }
        parts.add(adUnitId);
        parts.add(format);
        if (extra != null) {
            parts.add(extra);
        }
        return parts.toArray();
    }
}
