package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzoa;
import com.google.android.gms.internal.ads.zzoe;

/**
 * This class is an implementation of zzoe that wraps each received zzoa in a CallbackTask and adds it to the owning CallbackRegistry's list.
 */
public final class ListAddingCallback extends zzoe {
    public final CallbackRegistry owner;

    public ListAddingCallback(CallbackRegistry owner) {
        this.owner = owner;
    }

    /**
     * Runs as a binder callback, so the add may happen on a binder thread while others use the
     * same task list.
     */
    @Override
    public final void a(zzoa module) throws RemoteException {
        // Each received module is appended, duplicates included; nothing is removed here.
        CallbackRegistry.getEvents(this.owner).add(new CallbackTask(this, module));
    }
}
