package unnamed;

import com.google.android.gms.internal.ads.zzakk;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzuv;
import com.google.android.gms.internal.ads.zzvf;
import com.google.android.gms.internal.ads.zzvw;

/**
 * Defers owner.a(request, listener) instead of calling it when a() runs.
 */
public final class DelayedPostTask implements zzuv
{
    public final zzvf owner;
    public final zzvw request;
    public final zzuu listener;

    public DelayedPostTask(final zzvf owner, final zzvw request, final zzuu listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void a() {
        // Copied into locals so the lambda captures these values.
        final zzvf owner = this.owner;
        final zzvw request = this.request;
        final zzuu listener = this.listener;
        // The call runs after Timeouts.shortTimeoutMillis, not when a() returns.
        zzakk.h.postDelayed(() -> owner.a(request, listener), Timeouts.shortTimeoutMillis);
    }
}
