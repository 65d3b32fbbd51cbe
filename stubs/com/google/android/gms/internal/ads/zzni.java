// Stand-in for the mobile-ads SDK's flag values (zzni): each flag's set value, else its value in
// the flag preferences of the context given at init, else its default.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DeferredConversionTask;

public final class zzni {
    private final Map<zzna<?>, Object> values = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    public static SharedPreferences a(zzni flags) {
        return flags.prefs;
    }

    public void a(Context context) {
        prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(zzna<T> flag) {
        Object value = values.get(flag);
        if (value == null && prefs != null) {
            value = new DeferredConversionTask(this, flag).call();
        }
        return value != null ? (T) value : flag.defaultValue;
    }

    public <T> void a(zzna<T> flag, T value) {
        values.put(flag, value);
    }
}
