// Stand-in for the mobile-ads SDK's ad response (zzajh): b is the ad's web view.
package com.google.android.gms.internal.ads;

public class zzajh {
    public final zzaqw b;

    public zzajh(zzaqw webView) {
        this.b = webView;
    }
}
