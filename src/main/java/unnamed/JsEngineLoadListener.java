package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

public final class JsEngineLoadListener implements zzaoo {

    public final zzvf engine;
    public final zzvw newEngine;

    public JsEngineLoadListener(zzvf engine, zzvw newEngine) {
        this.engine = engine;
        this.newEngine = newEngine;
    }

    @Override
    public final void a(Object obj) {
        // Swap happens under the engine's lock so readers never see a half-replaced engine.
        synchronized (zzvf.a(engine)) {
            zzvf.a(engine, 0);
            // The previous engine is marked destroyable only when it differs, so reloading the
            // same engine never destroys it.
            if (zzvf.b(engine) != null && this.newEngine != zzvf.b(engine)) {
                zzakb.g("New JS engine is loaded, marking previous one as destroyable.");
                zzvf.b(engine).e();
            }
            zzvf.a(engine, this.newEngine);
        }
    }
}
