/*
 * Forwards each message given to zzau to the stored listener's c method; a RemoteException thrown
 * there is caught and passed to zzane.b rather than rethrown.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzatd;
import com.google.android.gms.internal.ads.zzate;
import com.google.android.gms.internal.ads.zzxt;
import com.google.android.gms.internal.ads.zzzh;
import com.google.android.gms.internal.ads.zzzp;

public final class CallbackForwarder implements zzatd<zzate, Object> {
    public final zzzh listener;

    /**
     * Only listener is stored; parent and options are accepted and ignored.
     */
    public CallbackForwarder(zzzp parent, zzzh listener, zzxt options) {
        this.listener = listener;
    }

    @Override
    public final void zzau(String message) {
        try {
            this.listener.c(message);
        } catch (RemoteException e) {
            zzane.b("", e);
        }
    }
}
