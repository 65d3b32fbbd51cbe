// Stand-in for the mobile-ads SDK's native ad view holder delegate interface (zzqf); only its type
// is used.
package com.google.android.gms.internal.ads;

public interface zzqf {
}
