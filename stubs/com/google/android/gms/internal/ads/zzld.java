// Stands in for the mobile-ads SDK's remote client API (zzld): builds ad objects in the Play
// services process from wrapped arguments.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Map;

public class zzld {
    public int version;

    public zzkn createAdLoaderBuilder(IObjectWrapper context, String adUnitId, zzxn adapterCreator, int version) {
        this.version = version;
        return new zzkn((Context) ObjectWrapper.unwrap(context), adUnitId);
    }

    @SuppressWarnings("unchecked")
    public zzqf createNativeAdViewHolderDelegate(IObjectWrapper view, IObjectWrapper assets, IObjectWrapper extras) {
        return new zzqf((View) ObjectWrapper.unwrap(view), (Map<String, View>) ObjectWrapper.unwrap(assets));
    }
}
