// Stand-in for the mobile-ads SDK's bridge (zzacm) that sends events to the ad's JavaScript.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface zzacm {
    void a(String event, JSONObject data);
}
