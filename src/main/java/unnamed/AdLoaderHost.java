/*
 * Receives a callback value, casts it to zzuu, and runs a new AdDestroyTask built from this host
 * and that value through zzaoe.a.execute.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvw;

public final class AdLoaderHost implements zzaoo {
    public final zzvw reference;

    public AdLoaderHost(zzvw reference) {
        this.reference = reference;
    }

    @Override
    public final void a(Object value) {
        // The cast throws ClassCastException when the value is not a zzuu.
        zzuu loaded = (zzuu)value;
        zzaoe.a.execute(new AdDestroyTask(this, loaded));
    }
}
