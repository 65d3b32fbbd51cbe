// Stand-in for the mobile-ads SDK's UI-thread handler holder (zzakk).
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class zzakk {
    public static final Handler h = new Handler(Looper.getMainLooper());
}
