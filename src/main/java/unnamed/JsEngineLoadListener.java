/*
 * When its callback fires, installs newEngine as the manager's current JS engine, ignoring the
 * callback's value. If a different engine was installed before, it first calls e() on that engine,
 * which the log describes as marking it destroyable. Every step runs while holding the lock object
 * that zzvf.a(manager) returns.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class JsEngineLoadListener implements zzaoo {

    public final zzvf manager;
    public final zzvw newEngine;

    public JsEngineLoadListener(zzvf manager, zzvw newEngine) {
        this.manager = manager;
        this.newEngine = newEngine;
    }

    @Override
    public final void a(Object value) {
        // Swap happens under the manager's lock so readers never see a half-replaced engine.
        synchronized (zzvf.a(manager)) {
            zzvf.a(manager, 0);
            // The identity check keeps a reload of the same engine from calling e() on the engine
            // that is about to be installed.
            if (zzvf.b(manager) != null && this.newEngine != zzvf.b(manager)) {
                zzakb.g("New JS engine is loaded, marking previous one as destroyable.");
                zzvf.b(manager).e();
            }
            zzvf.a(manager, this.newEngine);
        }
    }
}
