// Stand-in for the mobile-ads SDK's in-process creator of rewarded video ads, used by zzjr before falling back.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface RewardedVideoAdFactory {
    zzagz a(Context context, zzxn adapterCreator);
}
