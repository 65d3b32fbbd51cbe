/*
 * Adapts a zzv listener: each zza call ignores its sender argument and forwards the stored source
 * object, with the same parameter map, to the delegate.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.ads.zzwb;

import java.util.Map;

public final class ListenerForwarder implements zzv<Object> {
    public final zzv<? super zzwb> delegate;
    public final zzuw source;

    public ListenerForwarder(zzuw source, zzv delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final void zza(Object sender, Map<String, String> params) {
        this.delegate.zza(this.source, params);
    }
}
