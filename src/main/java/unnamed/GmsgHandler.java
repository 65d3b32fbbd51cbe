/*
 * Receives gmsg values and passes them back to the owner: zzff.a(owner) is looked up and its
 * a(owner, values) is called only when its a(values) returns true. The target argument is not
 * used.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzff;

import java.util.Map;

public final class GmsgHandler implements zzv {

    // ----------------------------------------------------------------------- Fields

    public final zzff owner;

    // ---------------------------------------------------------------------- Constructor

    public GmsgHandler(zzff owner) {
        this.owner = owner;
    }

    // ------------------------------------------------------------------------ Methods

    @Override
    public final void zza(Object target, Map values) {
        if (zzff.a(this.owner).a(values)) {
            zzff.a(this.owner).a(this.owner, values);
        }
    }

}
