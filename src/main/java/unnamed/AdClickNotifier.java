/*
 * Runnable that passes the held zzyq to the static zzyq.a and calls onAdClicked on the result. A
 * RemoteException from that call is logged with a fixed message and is not rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class AdClickNotifier implements Runnable {
    public final zzyq adListener;

    public AdClickNotifier(zzyq adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        try {
            zzyq.a(this.adListener).onAdClicked();
        } catch (RemoteException e) {
            zzane.d("#007 Could not call remote method.", e);
        }
    }
}
