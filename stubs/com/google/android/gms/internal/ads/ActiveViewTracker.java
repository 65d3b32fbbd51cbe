// Stand-in for the mobile-ads SDK's active view tracker of a zzff unit: it tells whether a gmsg is for
// the unit and updates the unit from it.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface ActiveViewTracker {
    boolean a(Map<String, String> params);

    void a(zzff unit, Map<String, String> params);
}
