// Stand-in for the mobile-ads SDK's flag (zzna): a name and its default value.
package com.google.android.gms.internal.ads;

public final class zzna<T> {
    public final String name;
    public final T defaultValue;

    public zzna(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
