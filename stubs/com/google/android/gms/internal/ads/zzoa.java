// Stand-in for the mobile-ads SDK's object (zzoa) handed to a zzoe listener; only its type is used.
package com.google.android.gms.internal.ads;

public class zzoa {
}
