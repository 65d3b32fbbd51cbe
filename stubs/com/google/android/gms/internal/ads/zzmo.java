// Stand-in for the mobile-ads SDK's do-nothing rewarded video ad (zzmo), used when none can be created.
package com.google.android.gms.internal.ads;

public class zzmo implements zzagz {
}
