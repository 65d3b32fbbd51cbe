// Stand-in for the mobile-ads SDK's web view request (zzasu): the requested URL is field b.
package com.google.android.gms.internal.ads;

public final class zzasu {
    public final String b;

    public zzasu(String url) {
        this.b = url;
    }
}
