/*
 * Extends zzxx with an int fixed at construction, which x0 returns on every call, so each instance
 * always answers the same number.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzxx;

public final class IntResultStub extends zzxx {

    // ----------------------------------------------------------------------- Field

    public final int value;

    // ---------------------------------------------------------------------- Constructor
    public IntResultStub (int value) {
        super();
        this.value = value;
    }

    // ---------------------------------------------------------------------- Methods
    @Override
    public final int x0() throws RemoteException {
        return this.value;
    }

}
