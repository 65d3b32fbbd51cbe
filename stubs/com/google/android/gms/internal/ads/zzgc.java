// Stand-in for the mobile-ads SDK's activity lifecycle event (zzgc), replayed into a lifecycle callback.
package com.google.android.gms.internal.ads;

import android.app.Application;

public interface zzgc {
    void a(Application.ActivityLifecycleCallbacks callbacks);
}
