// Stand-in for the mobile-ads SDK's active view unit (zzff): its tracker and its own gmsg handler.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzv;

public class zzff {
    private final ActiveViewTracker tracker;
    private final zzv<Object> handler;

    public zzff(ActiveViewTracker tracker, zzv<Object> handler) {
        this.tracker = tracker;
        this.handler = handler;
    }

    public static ActiveViewTracker a(zzff unit) {
        return unit.tracker;
    }

    public static zzv<Object> b(zzff unit) {
        return unit.handler;
    }
}
