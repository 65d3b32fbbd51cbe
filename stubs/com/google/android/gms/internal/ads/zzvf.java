// Stand-in for the mobile-ads SDK's JS engine manager (zzvf): its lock, load status, current engine
// reference and the setup run on each loaded engine.
package com.google.android.gms.internal.ads;

import unnamed.MessageTimeoutTask;
import unnamed.Timeouts;

public class zzvf {
    private final Object lock = new Object();
    private final zzalo engineSetup;
    public int status;
    public zzvw current;

    public zzvf(zzalo engineSetup) {
        this.engineSetup = engineSetup;
    }

    public static Object a(zzvf manager) {
        return manager.lock;
    }

    public static void a(zzvf manager, int status) {
        manager.status = status;
    }

    public static zzvw b(zzvf manager) {
        return manager.current;
    }

    public static void a(zzvf manager, zzvw reference) {
        manager.current = reference;
    }

    public static zzalo c(zzvf manager) {
        return manager.engineSetup;
    }

    // Waits for the engine's loaded message, rejecting the engine when it does not come in time.
    public void a(zzvw reference, zzuu engine) {
        zzakk.h.postDelayed(new MessageTimeoutTask(this, reference, engine), Timeouts.loadTimeoutMillis);
    }
}
