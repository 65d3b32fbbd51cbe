// Stand-in for the mobile-ads SDK's mapping (zzzc) of legacy error codes to the int codes listeners get.
package com.google.android.gms.internal.ads;

import com.google.ads.AdRequest;

public final class zzzc {
    public static int a(AdRequest.ErrorCode code) {
        // The constants stand in the order of the int codes.
        return code.ordinal();
    }
}
