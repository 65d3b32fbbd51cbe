// Stands in for the mobile-ads SDK's flag (zzna): a key and its default, read from the flag
// preferences.
package com.google.android.gms.internal.ads;

import android.content.SharedPreferences;

public class zzna<T> {
    public final String key;
    public final T defaultValue;

    public zzna(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T a(SharedPreferences prefs) {
        Object value = prefs.getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }
}
