/*
 * Callback that, when zza fires, hands the stored zzuu engine to the zzvf manager and records it
 * in the zzvw reference. It does this only when the reference's a() value is neither -1 nor 1.
 * Sender and params are not read.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

import java.util.Map;

public final class JsEngineLoadedListener implements zzv {
    public final zzvf manager;
    public final zzvw reference;
    public final zzuu engine;

    public JsEngineLoadedListener(zzvf manager, zzvw reference, zzuu engine) {
        this.manager = manager;
        this.reference = reference;
        this.engine = engine;
    }

    @Override
    public final void zza(Object sender, Map params) {
        // The status check and the swap happen under the manager's lock, so concurrent loads cannot
        // install an engine twice.
        synchronized (zzvf.a(this.manager)) {
            if (this.reference.a() != -1) {
                if (this.reference.a() != 1) {
                    // Inside the lock, the manager's value is set to 0 first. The engine then goes
                    // to the object from zzvf.c and into the reference, and only then is the
                    // reference handed back to the manager.
                    zzvf.a(this.manager, 0);
                    zzvf.c(this.manager).a(this.engine);
                    this.reference.a(this.engine);
                    zzvf.a(this.manager, this.reference);
                    zzakb.g("Successfully loaded JS Engine.");
                }
            }
        }
    }
}
