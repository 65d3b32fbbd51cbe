// Stand-in for the mobile-ads SDK's initializer (zzmb): reads the flags of the given context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzmb {
    public void a(Context context) {
        zzkb.g().a(context);
    }
}
