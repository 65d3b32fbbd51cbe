// Stand-in for the mobile-ads SDK's remote mediation listener (zzzf) that takes a message.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzzf {
    void c(String message) throws RemoteException;
}
