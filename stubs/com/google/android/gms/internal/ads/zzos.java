// Stand-in for the mobile-ads SDK's native ad (zzos): the engine each ad holds until it is
// destroyed.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public interface zzos {
    void performClick(String assetName);

    Map<zzos, Engine> ENGINES = Collections.synchronizedMap(new IdentityHashMap<>());

    static Engine a(zzos ad) {
        return ENGINES.get(ad);
    }

    static void a(zzos ad, Engine engine) {
        if (engine == null) {
            ENGINES.remove(ad);
        } else {
            ENGINES.put(ad, engine);
        }
    }

    /** Records its calls: R releases the engine, W destroys it. */
    class Engine {
        public final StringBuilder calls = new StringBuilder();

        public void R() { calls.append('R'); }
        public void W() { calls.append('W'); }
    }
}
