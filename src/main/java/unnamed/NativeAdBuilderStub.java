/*
 * Supplies an ad loader builder for a context, ad unit id and zzxn options by two routes, each
 * overriding a method of zzjr.a. One route passes them to the a method of zzjr.c(owner). The other
 * calls createAdLoaderBuilder on a zzld service with the context wrapped in ObjectWrapper.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzjr;
import com.google.android.gms.internal.ads.zzkn;
import com.google.android.gms.internal.ads.zzld;
import com.google.android.gms.internal.ads.zzmf;
import com.google.android.gms.internal.ads.zzxn;

public final class NativeAdBuilderStub extends zzjr.a
{
    public final Context context;
    public final String adUnitId;
    public final zzxn options;
    public final zzjr owner;
    
    public NativeAdBuilderStub(final zzjr owner, final Context context, final String adUnitId, final zzxn options) {
        // zzjr.a is an inner class, so this instance must be bound to the enclosing owner.
        owner.super();
        this.owner = owner;
        this.context = context;
        this.adUnitId = adUnitId;
        this.options = options;
    }
    
    @Override
    public final Object a() throws RemoteException {
        final zzkn adManager = zzjr.c(this.owner).a(this.context, this.adUnitId, this.options);
        if (adManager != null) {
            return adManager;
        }
        // When no builder comes back, zzjr.a is called with "native_ad" and a new zzmf is returned
        // instead of null.
        zzjr.a(this.owner, this.context, "native_ad");
        return new zzmf();
    }
    
    @Override
    public final Object a(final zzld service) throws RemoteException {
        return service.createAdLoaderBuilder(ObjectWrapper.wrap(this.context), this.adUnitId, this.options, 12451000);
    }
}
