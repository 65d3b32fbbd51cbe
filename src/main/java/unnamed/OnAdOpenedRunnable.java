/*
 * Runnable that calls onAdOpened() on the object returned by zzyq.a(adListener). A RemoteException
 * from that call goes with a message to zzane.d instead of escaping run().
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

/**
 * Calls onAdOpened() on the listener held by a zzyq.
 */
public final class OnAdOpenedRunnable implements Runnable {
    public final zzyq adListener;

    public OnAdOpenedRunnable(zzyq adListener) {
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        try {
            zzyq.a(adListener).onAdOpened();
        } catch (RemoteException e) {
            zzane.d("#007 Could not call remote method.", e);
        }
    }
}
