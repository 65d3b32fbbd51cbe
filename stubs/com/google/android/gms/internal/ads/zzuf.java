// Stand-in for the mobile-ads SDK's URL check (zzuf).
package com.google.android.gms.internal.ads;

public interface zzuf {
    boolean a(String url);
}
