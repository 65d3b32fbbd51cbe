/*
 * Wraps a call on an owner so that, when a() runs, the call is scheduled on a delayed post rather
 * than made at once.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakk;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

/**
 * Defers owner.a(reference, engine) instead of calling it when a() runs.
 */
public final class DelayedPostTask implements zzuv
{
    public final zzvf owner;
    public final zzvw reference;
    public final zzuu engine;

    public DelayedPostTask(final zzvf owner, final zzvw reference, final zzuu engine) {
        this.owner = owner;
        this.reference = reference;
        this.engine = engine;
    }

    @Override
    public final void a() {
        // Each a() posts a new delayed run, so two calls make two invocations; the delay is read
        // from Timeouts.shortTimeoutMillis at posting time.
        zzakk.h.postDelayed(() -> owner.a(reference, engine), Timeouts.shortTimeoutMillis);
    }
}
