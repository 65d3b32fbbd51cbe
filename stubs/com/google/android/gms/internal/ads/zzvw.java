// Stand-in for the mobile-ads SDK's reference to a JS engine being loaded (zzvw);
// status 0 while loading, 1 once loaded, -1 once rejected.
package com.google.android.gms.internal.ads;

public class zzvw {
    private final zzalo onEngine;
    private int status;
    public zzuu engine;
    public boolean destroyable;
    public boolean released;

    public zzvw(zzalo onEngine) {
        this.onEngine = onEngine;
    }

    public static zzalo a(zzvw reference) {
        return reference.onEngine;
    }

    public int a() {
        return status;
    }

    public void a(zzuu engine) {
        this.engine = engine;
        status = 1;
    }

    public void b() {
        status = -1;
    }

    public void d() {
        released = true;
    }

    public void e() {
        destroyable = true;
    }
}
