// Stand-in for the mobile-ads SDK's JS engine error (zzwe).
package com.google.android.gms.internal.ads;

public class zzwe extends Exception {
    public zzwe(String message) {
        super(message);
    }
}
