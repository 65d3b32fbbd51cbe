/*
 * Implements zzbbs by returning zzhu.zza.zzb.a(number) for the given int, keeping no state.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbbs;
import com.google.android.gms.internal.ads.zzhu;

public final class EnumValueLookup implements zzbbs {
    @Override
    public final zzbbr a(int number) {
        return zzhu.zza.zzb.a(number);
    }
}
