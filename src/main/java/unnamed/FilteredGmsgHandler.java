/*
 * Handles a message by casting the sender to zzwb and passing it, with the params, to the owner's
 * handler, but only when the owner's check accepts those params.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzff;
import com.google.android.gms.internal.ads.zzwb;

import java.util.Map;

public final class FilteredGmsgHandler implements zzv {
    public final zzff owner;

    public FilteredGmsgHandler(zzff owner) {
        this.owner = owner;
    }

    @Override
    public final void zza(Object sender, Map params) {
        zzwb target = (zzwb) sender;
        if (zzff.a(this.owner).a(params)) {
            zzff.b(this.owner).zza(target, params);
        }
    }
}
