// Stand-in for the mobile-ads SDK's in-process creator of native ad view holder delegates, used by
// zzjr before falling back.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.HashMap;

public interface ViewHolderDelegateFactory {
    zzqf a(View view, HashMap<String, View> assets, HashMap<String, View> extras);
}
