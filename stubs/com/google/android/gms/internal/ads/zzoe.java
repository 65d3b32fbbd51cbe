// Stand-in for the mobile-ads SDK's remote listener (zzoe) that is handed zzoa objects.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class zzoe {
    public abstract void a(zzoa module) throws RemoteException;
}
