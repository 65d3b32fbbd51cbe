// Stand-in for the mobile-ads SDK's rewarded video listener interface (zzahe).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzahe {
    void a(zzagu reward) throws RemoteException;

    void onRewardedVideoAdClosed() throws RemoteException;

    void onRewardedVideoAdFailedToLoad(int errorCode) throws RemoteException;

    void onRewardedVideoAdLeftApplication() throws RemoteException;

    void onRewardedVideoAdLoaded() throws RemoteException;

    void onRewardedVideoAdOpened() throws RemoteException;

    void onRewardedVideoCompleted() throws RemoteException;

    void onRewardedVideoStarted() throws RemoteException;
}
