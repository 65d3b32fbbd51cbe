// Stands in for the mobile-ads SDK's (gms) protobuf map from wire number to enum value.
package com.google.android.gms.internal.ads;

public interface zzbbs {
    zzbbr a(int number);
}
