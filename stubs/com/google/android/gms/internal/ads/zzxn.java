// Stands in for the mobile-ads SDK's mediation adapter creator (zzxn).
package com.google.android.gms.internal.ads;

public class zzxn {
}
