// Stand-in for the mobile-ads SDK's remote interface stub (zzxx) with one int-valued call.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class zzxx {
    public abstract int x0() throws RemoteException;
}
