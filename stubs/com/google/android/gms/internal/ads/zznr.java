// Stand-in for the mobile-ads SDK's flag value merger (zznr): joins two values of one flag.
package com.google.android.gms.internal.ads;

public abstract class zznr<T> {
    public abstract T a(T first, T second);
}
