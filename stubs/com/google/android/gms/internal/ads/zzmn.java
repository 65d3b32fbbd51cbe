// Stands in for the mobile-ads SDK's empty native ad view holder delegate (zzmn), used when none
// can be built.
package com.google.android.gms.internal.ads;

public class zzmn {
}
