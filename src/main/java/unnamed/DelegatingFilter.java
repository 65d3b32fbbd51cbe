package unnamed;

import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzasx;
import com.google.android.gms.internal.ads.zzuf;

/**
 * Delegates the check of a request to the wrapped zzuf.
 */
public final class DelegatingFilter implements zzasx {
    public final zzuf delegate;

    public DelegatingFilter(zzuf delegate) {
        this.delegate = delegate;
    }

    /**
     * Only the request's b field reaches the delegate, and its answer is returned unchanged.
     */
    @Override
    public final boolean b(zzasu request) {
        return delegate.a(request.b);
    }
}
