// Stand-in for the mobile-ads SDK's flag (zzna): a name and its default value, read from the flag
// preferences.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public final class zzna<T> {
    public final String name;
    public final T defaultValue;

    public zzna(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T a(SharedPreferences prefs) {
        Object value = prefs.getAll().get(name);
        return value == null ? defaultValue : (T) value;
    }
}
