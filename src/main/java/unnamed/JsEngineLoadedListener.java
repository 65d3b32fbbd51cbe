package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

import java.util.Map;

/**
 * Message handler that installs the loaded JS engine unless its status, read from a(), is -1 or 1.
 */
public final class JsEngineLoadedListener implements zzv {
    public final zzvf jsEngineHost;
    public final zzvw jsEngine;
    public final zzuu engineCallback;

    public JsEngineLoadedListener(zzvf zzvf, zzvw zzvw, zzuu zzuu) {
        this.jsEngineHost = zzvf;
        this.jsEngine = zzvw;
        this.engineCallback = zzuu;
    }

    @Override
    public final void zza(Object obj, Map map) {
        // The status check and the swap happen under the host's lock, so concurrent loads cannot
        // install an engine twice.
        synchronized (zzvf.a(this.jsEngineHost)) {
            if (this.jsEngine.a() != -1) {
                if (this.jsEngine.a() != 1) {
                    zzvf.a(this.jsEngineHost, 0);
                    zzvf.c(this.jsEngineHost).a(this.engineCallback);
                    this.jsEngine.a(this.engineCallback);
                    zzvf.a(this.jsEngineHost, this.jsEngine);
                    zzakb.g("Successfully loaded JS Engine.");
                }
            }
        }
    }
}
