/*
 * Builds a native ad view holder delegate for one view together with its asset and extra view
 * maps. It first tries a local route through its owner zzjr. If that yields nothing, it reports
 * through the owner and returns a new zzmn. The second entry point instead hands the wrapped view
 * and maps to a zzld creator.
 */
package unnamed;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzjr;
import com.google.android.gms.internal.ads.zzld;
import com.google.android.gms.internal.ads.zzmn;
import com.google.android.gms.internal.ads.zzqf;

import java.util.HashMap;

public final class NativeAdViewHolderDelegate extends zzjr.a {
    public final HashMap<String, View> assets;
    public final HashMap<String, View> extras;
    public final View view;
    public final zzjr owner;


    public NativeAdViewHolderDelegate(zzjr owner, View view, HashMap<String, View> assets, HashMap<String, View> extras) {
        // Qualified super call, needed because zzjr.a is an inner class that must be bound to an
        // owner instance.
        owner.super();
        this.owner = owner;
        this.view = view;
        this.assets = assets;
        this.extras = extras;
    }

    @Override
    public final Object a() throws RemoteException {
        // Returns the first result when it is not null; only a null result takes the fallback
        // branch.
        zzqf delegate = zzjr.f(owner).a(view, assets, extras);
        if (delegate != null) {
            return delegate;
        } else {
            // The view's Context and this label go to the owner before the fallback object is
            // returned.
            zzjr.a(owner, view.getContext(), "native_ad_view_holder_delegate");
            return new zzmn();
        }
    }

    @Override
    public final Object a(zzld creator) throws RemoteException {
        // View and both maps are wrapped with ObjectWrapper so they can be passed to the creator's
        // factory method.
        return creator.createNativeAdViewHolderDelegate(ObjectWrapper.wrap(view), ObjectWrapper.wrap(assets), ObjectWrapper.wrap(extras));
    }
}
