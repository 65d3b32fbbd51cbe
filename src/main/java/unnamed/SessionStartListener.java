/*
 * Casts the received value to zzuu and passes a JS Engine session message to zzakb.g. It then
 * hands the result of the engine's a() to the held zzvs through its a; the zzvw constructor
 * argument is not stored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzvw;

public final class SessionStartListener implements zzaoo {
    public final zzvs sessionListener;

    public SessionStartListener(zzvw source, zzvs sessionListener) {
        this.sessionListener = sessionListener;
    }

    @Override
    public final void a(Object value) {
        zzuu engine = (zzuu) value;
        zzakb.g("Getting a new session for JS Engine.");
        this.sessionListener.a(engine.a());
    }
}
