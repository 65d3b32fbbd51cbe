// Stand-in for the mobile-ads SDK's do-nothing native ad view holder delegate (zzmn), used when none
// can be created.
package com.google.android.gms.internal.ads;

public class zzmn implements zzqf {
}
