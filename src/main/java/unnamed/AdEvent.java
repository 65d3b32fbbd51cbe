// The mobile-ads SDK's set of listeners that buffered ad events are replayed to.
package unnamed;

import com.google.android.gms.internal.ads.zzahe;
import com.google.android.gms.internal.ads.zzkh;
import com.google.android.gms.internal.ads.zzoe;

public final class AdEvent {
    /**
     * Each listener starts null until it is set.
     */
    public zzkh adListener;
    public zzahe rewardedVideoListener;
    public zzoe moduleListener;
}
