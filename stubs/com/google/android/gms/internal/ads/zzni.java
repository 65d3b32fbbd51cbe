// Stand-in for the mobile-ads SDK's flag values (zzni): each flag's set value, else its default.
package com.google.android.gms.internal.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzni {
    private final Map<zzna<?>, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T a(zzna<T> flag) {
        Object value = values.get(flag);
        return value != null ? (T) value : flag.defaultValue;
    }

    public <T> void a(zzna<T> flag, T value) {
        values.put(flag, value);
    }
}
