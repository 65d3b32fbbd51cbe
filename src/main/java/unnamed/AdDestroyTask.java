/*
 * As a Runnable, passes the held ad to the object returned by zzvw.a for the manager's reference,
 * and only then calls destroy on the ad.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvw;

public final class AdDestroyTask implements Runnable {
    public final AdLoaderHost manager;
    public final zzuu ad;

    public AdDestroyTask(AdLoaderHost manager, zzuu ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public final void run() {
        zzvw.a(this.manager.reference).a(this.ad);
        this.ad.destroy();
    }
}
