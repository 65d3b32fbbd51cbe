// Stand-in for the mobile-ads SDK's rewarded video ad interface (zzagz); only its type is used.
package com.google.android.gms.internal.ads;

public interface zzagz {
}
