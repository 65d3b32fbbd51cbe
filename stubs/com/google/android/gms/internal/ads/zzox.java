// Stand-in for the mobile-ads SDK's click and touch target of a native ad view (zzox).
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public interface zzox {
    void a();

    void a(MotionEvent event);
}
