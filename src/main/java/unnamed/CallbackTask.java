// The mobile-ads SDK's buffered event that hands a received zzoa to the listener set later.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzoa;

public final class CallbackTask implements AdEventListener2 {
    private final zzoa module;

    /**
     * source is not kept; only the zzoa is replayed.
     */
    public CallbackTask(ListAddingCallback source, zzoa module) {
        this.module = module;
    }

    @Override
    public void onEvent(AdEvent listeners) throws RemoteException {
        // With no moduleListener set, the zzoa is dropped, not kept for later.
        if (listeners.moduleListener != null) {
            listeners.moduleListener.a(module);
        }
    }
}
