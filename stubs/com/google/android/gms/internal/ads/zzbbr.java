// Stands in for the mobile-ads SDK's (gms) protobuf enum value type.
package com.google.android.gms.internal.ads;

public interface zzbbr {
}
