// Stands in for the mobile-ads SDK's client-API broker (zzjr): builds an ad object through the
// remote service when it has one, else with its own builders, which a lite build lacks.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class zzjr {
    public zzld remote;
    public boolean lite;
    /** The kinds of object that were built as empty placeholders. */
    public final List<String> fallbacks = new ArrayList<>();

    public static zzjr c(zzjr broker) { return broker; }
    public static zzjr f(zzjr broker) { return broker; }

    public static void a(zzjr broker, Context context, String kind) {
        broker.fallbacks.add(kind);
    }

    public zzkn a(Context context, String adUnitId, zzxn adapterCreator) {
        return lite ? null : new zzkn(context, adUnitId);
    }

    public zzqf a(View view, HashMap<String, View> assets, HashMap<String, View> extras) {
        return lite ? null : new zzqf(view, assets);
    }

    public abstract class a {
        public abstract Object a() throws RemoteException;

        public abstract Object a(zzld service) throws RemoteException;

        public final Object b() throws RemoteException {
            return remote != null ? a(remote) : a();
        }
    }
}
