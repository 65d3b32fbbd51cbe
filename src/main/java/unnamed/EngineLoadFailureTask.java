package unnamed;

import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaom;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzwe;
import com.google.android.gms.internal.ads.zzwq;

/**
 * Reports that no JavaScript engine could be obtained, then calls c() on the engine. The webView
 * argument is not kept.
 */
public final class EngineLoadFailureTask implements zzaom {
    public final zzaoj callback;
    public final zzvs engine;

    public EngineLoadFailureTask(zzwq webView, zzaoj callback, zzvs engine) {
        this.callback = callback;
        this.engine = engine;
    }

    @Override
    public final void run() {
        this.callback.a(new zzwe("Unable to obtain a JavascriptEngine."));
        this.engine.c();
    }
}
