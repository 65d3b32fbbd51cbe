/*
 * Adapts a zzuv to zzata: each call to c ignores its zzasu argument and calls a on the wrapped
 * delegate.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzata;
import com.google.android.gms.internal.ads.zzuv;

public final class ActionCallbackAdapter implements zzata {
    public final zzuv delegate;

    public ActionCallbackAdapter(zzuv delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void c(zzasu ignored) {
        this.delegate.a();
    }
}
