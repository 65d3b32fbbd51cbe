/*
 * Produces a rewarded-video ad object for its owner zzjr in two ways. The no-argument a calls a on
 * zzjr.g(owner) with the context and adapter creator. On null it calls zzjr.a with
 * "rewarded_video" and returns a new zzmo. The other a asks the given zzld service to create the
 * ad, passing the context wrapped by ObjectWrapper.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzjr;
import com.google.android.gms.internal.ads.zzld;
import com.google.android.gms.internal.ads.zzmo;
import com.google.android.gms.internal.ads.zzxn;

public final class RewardedVideoCreator extends zzjr.a {
    public final zzjr owner;
    public final Context context;
    public final zzxn adapterCreator;

    public RewardedVideoCreator(zzjr owner, Context context, zzxn adapterCreator) {
        // The owner is the enclosing instance that the inner class zzjr.a requires, which is why
        // the qualified super call comes first.
        owner.super();
        this.owner = owner;
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override // com.google.android.gms.internal.ads.zzjr.a
    public final Object a() throws RemoteException {
        zzagz rewardedVideoAd = zzjr.g(this.owner).a(this.context, this.adapterCreator);
        if (rewardedVideoAd != null) {
            return rewardedVideoAd;
        }
        zzjr.a(this.owner, this.context, "rewarded_video");
        return new zzmo();
    }

    @Override // com.google.android.gms.internal.ads.zzjr.a
    public final Object a(zzld service) throws RemoteException {
        return service.createRewardedVideoAd(ObjectWrapper.wrap(this.context), this.adapterCreator, 12451000);
    }
}
