// Stands in for the mobile-ads SDK's (gms) protobuf immutable byte string.
package com.google.android.gms.internal.ads;

public final class zzbah {
}
