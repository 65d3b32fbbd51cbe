/*
 * Forwards a string given to zzau on to remoteListener.c, and passes any RemoteException to
 * zzane.b instead of rethrowing it. The parent and params constructor arguments are not kept.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzatd;
import com.google.android.gms.internal.ads.zzxt;
import com.google.android.gms.internal.ads.zzzf;
import com.google.android.gms.internal.ads.zzzp;

public final class StringCallbackAdapter implements zzatd<Object, Object> {
    public final zzzf remoteListener;

    public StringCallbackAdapter(zzzp parent, zzzf remoteListener, zzxt params) {
        this.remoteListener = remoteListener;
    }

    @Override
    public final void zzau(String message) {
        try {
            this.remoteListener.c(message);
        } catch (RemoteException e) {
            zzane.b("", e);
        }
    }
}
