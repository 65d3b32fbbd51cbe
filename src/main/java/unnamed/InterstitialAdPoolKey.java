/*
 * Wraps the Object array that zzp.zza builds from a config value, the request, the ad unit id and
 * the format, and bases equals, hashCode and toString on it. Arrays.equals compares elements one
 * level deep, so nested arrays match only by reference.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.internal.ads.zzadh;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzkb;
import com.google.android.gms.internal.ads.zznk;

import java.util.Arrays;

@zzadh
public final class InterstitialAdPoolKey
{
    public final Object[] keyParts;
    
    public InterstitialAdPoolKey(final zzjj adRequest, final String adUnitId, final int format) {
        this.keyParts = zzp.zza(zzkb.g().a(zznk.T0), adRequest, adUnitId, format, null);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof InterstitialAdPoolKey && Arrays.equals(this.keyParts, ((InterstitialAdPoolKey)o).keyParts);
    }
    
    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.keyParts);
    }
    
    @Override
    public final String toString() {
        return "[InterstitialAdPoolKey " + Arrays.toString(this.keyParts) + "]";
    }
}
