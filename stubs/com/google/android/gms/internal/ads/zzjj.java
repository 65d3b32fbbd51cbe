// Stand-in for the mobile-ads SDK's ad request parcel (zzjj): its fields by name.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class zzjj {
    public final Map<String, Object> fields = new HashMap<>();
}
