// Stand-in for the mobile-ads SDK's video options (zzur).
package com.google.android.gms.internal.ads;

public class zzur {
}
