// Stand-in for the mobile-ads SDK's client API broker (zzjr): creates an ad through the remote API
// when there is one, else through the task's local path.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

/**
 * Uses the task's remote call when a remote API is set and it returns non-null; otherwise it uses
 * the local call, whose RemoteException gives null.
 */
public class zzjr {
    public zzld remote;
    public RewardedVideoAdFactory rewardedVideoFactory;

    public static RewardedVideoAdFactory g(zzjr broker) {
        return broker.rewardedVideoFactory;
    }

    public AdLoaderBuilderFactory adLoaderBuilderFactory;
    public ViewHolderDelegateFactory viewHolderDelegateFactory;

    public static AdLoaderBuilderFactory c(zzjr broker) {
        return broker.adLoaderBuilderFactory;
    }

    public static ViewHolderDelegateFactory f(zzjr broker) {
        return broker.viewHolderDelegateFactory;
    }

    public static void a(zzjr broker, Context context, String adType) {
        Log.w("Ads", "No ad could be created for " + adType + "; using a placeholder.");
    }

    public final Object create(a task) {
        if (remote != null) {
            try {
                Object ad = task.a(remote);
                if (ad != null) {
                    return ad;
                }
            } catch (RemoteException e) {
                Log.w("Ads", "Remote ad creation failed.", e);
            }
        }
        try {
            return task.a();
        } catch (RemoteException e) {
            Log.w("Ads", "Local ad creation failed.", e);
            return null;
        }
    }

    public abstract class a {
        public abstract Object a() throws RemoteException;

        public abstract Object a(zzld api) throws RemoteException;
    }
}
