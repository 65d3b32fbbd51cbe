// Stands in for the mobile-ads SDK's native ad (zzos): holds an ad engine until it is destroyed.
package com.google.android.gms.internal.ads;

import unnamed.ReleaseTask;

public class zzos {
    private Engine engine;

    public zzos(Engine engine) {
        this.engine = engine;
    }

    public static Engine a(zzos ad) { return ad.engine; }
    public static void a(zzos ad, Engine engine) { ad.engine = engine; }

    public void destroy() {
        new ReleaseTask(this).run();
    }

    /** Records its calls: R releases it, W destroys it. */
    public static class Engine {
        public final StringBuilder calls = new StringBuilder();

        public void R() { calls.append('R'); }
        public void W() { calls.append('W'); }
    }
}
