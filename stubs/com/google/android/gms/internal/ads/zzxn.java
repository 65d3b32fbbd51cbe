// Stand-in for the mobile-ads SDK's mediation adapter creator (zzxn); only its type is used.
package com.google.android.gms.internal.ads;

public interface zzxn {
}
