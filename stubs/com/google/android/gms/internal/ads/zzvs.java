// Stand-in for the mobile-ads SDK's request for a session on a JS engine reference (zzvs).
package com.google.android.gms.internal.ads;

public class zzvs {
    private final zzvw reference;
    public zzwb session;
    public boolean failed;

    public zzvs(zzvw reference) {
        this.reference = reference;
    }

    public static zzvw a(zzvs request) {
        return request.reference;
    }

    public void a(zzwb session) {
        this.session = session;
    }

    public void c() {
        failed = true;
    }
}
