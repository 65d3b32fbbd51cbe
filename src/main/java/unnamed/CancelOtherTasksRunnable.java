/*
 * Runnable that walks the futures keyed in the map from zzxh.e(loader) and calls a() on the value
 * stored for each future except keptFuture.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzanz;
import com.google.android.gms.internal.ads.zzxh;

public final class CancelOtherTasksRunnable implements Runnable {
    public final zzxh loader;
    public final zzanz keptFuture;

    public CancelOtherTasksRunnable(zzxh loader, zzanz keptFuture) {
        this.loader = loader;
        this.keptFuture = keptFuture;
    }

    @Override
    public final void run() {
        for (zzanz future : zzxh.e(this.loader).keySet()) {
            // The comparison is by identity, so only that exact future instance is skipped.
            if (future != this.keptFuture) {
                zzxh.e(this.loader).get(future).a();
            }
        }
    }
}
