/*
 * Runnable that calls onAdLeftApplication on what zzyq.a returns for the held listener, and passes
 * a message and the exception to zzane.d if a RemoteException is thrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzyq;

public final class LeftApplicationRunnable implements Runnable {
    public final zzyq listener;

    public LeftApplicationRunnable(zzyq listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            zzyq.a(this.listener).onAdLeftApplication();
        } catch (RemoteException e) {
            zzane.d("#007 Could not call remote method.", e);
        }
    }
}
