// Stand-in for the mobile-ads SDK's remote mediation listener (zzzh) that takes a message.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzzh {
    void c(String message) throws RemoteException;
}
