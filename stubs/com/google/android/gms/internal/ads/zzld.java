// Stand-in for the mobile-ads SDK's remote client API (zzld) that creates ads in the SDK's own process.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface zzld {
    zzagz createRewardedVideoAd(IObjectWrapper context, zzxn adapterCreator, int clientVersion) throws RemoteException;

    // An API version without a call fails it remotely; the broker then falls back to its local path.
    default zzkn createAdLoaderBuilder(IObjectWrapper context, String adUnitId, zzxn adapterCreator,
            int clientVersion) throws RemoteException {
        throw new RemoteException("createAdLoaderBuilder");
    }

    default zzqf createNativeAdViewHolderDelegate(IObjectWrapper view, IObjectWrapper assets,
            IObjectWrapper extras) throws RemoteException {
        throw new RemoteException("createNativeAdViewHolderDelegate");
    }
}
