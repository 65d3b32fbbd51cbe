/*
 * A Runnable that, when run, calls onAdOpened on the object zzyq.a returns for the stored
 * listener. A RemoteException is logged rather than thrown, so the running thread carries on.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class AdOpenedNotifier implements Runnable {
    public final zzyq listener;

    public AdOpenedNotifier(final zzyq listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            zzyq.a(this.listener).onAdOpened();
        } catch (RemoteException e) {
            zzane.d("#007 Could not call remote method.", e);
        }
    }
}
