// Stands in for the mobile-ads SDK's ad manager (zza): makes the build info of an ad event from the
// ad response.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.zzaji;
import com.google.android.gms.internal.ads.zzii;

import unnamed.ResponseSettingsApplier;

public class zza {
    public zzii a(zzaji response) {
        zzii buildInfo = new zzii();
        new ResponseSettingsApplier(this, response).a(buildInfo);
        return buildInfo;
    }
}
