/*
 * Runnable that reports a load failure with code 1 to whatever zzmj.a returns for the held object,
 * skipping the call when that is null and logging any RemoteException instead of throwing it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzmj;

public final class AdFailedNotifier2 implements Runnable {

    public final zzmj ad;

    public AdFailedNotifier2(zzmj ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        if (zzmj.a(this.ad) != null) {
            try {
                zzmj.a(this.ad).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                zzane.c("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
