// Stand-in for the mobile-ads SDK's marker annotation (zzadh) on its internal classes.
package com.google.android.gms.internal.ads;

public @interface zzadh {
}
