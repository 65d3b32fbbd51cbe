// Stand-in for the mobile-ads SDK's ad listener interface (zzkh), possibly held in another process.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzkh {
    void onAdClicked() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
