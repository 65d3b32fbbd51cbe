// Stand-in for the mobile-ads SDK's in-process creator of ad loader builders, used by zzjr before
// falling back.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface AdLoaderBuilderFactory {
    zzkn a(Context context, String adUnitId, zzxn adapterCreator);
}
