// Stand-in for Play services' config value (GservicesValue): a keyed value read from the
// Gservices store, or from the direct-boot cache while the user is locked.
package com.google.android.gms.common.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class GservicesValue<T> {
    private static final zza STORE = new zza();
    /** The context of the direct-boot cache while the user is locked, else null. */
    public static Context directBoot;

    protected final String mKey;
    protected final T mDefaultValue;

    protected GservicesValue(String key, T defaultValue) {
        this.mKey = key;
        this.mDefaultValue = defaultValue;
    }

    public static zza zzch() {
        return STORE;
    }

    protected abstract T retrieve(String key);

    protected T retrieveFromDirectBootCache(Context context, String key, T defaultValue) {
        return defaultValue;
    }

    public final T get() {
        return directBoot != null ? retrieveFromDirectBootCache(directBoot, mKey, mDefaultValue) : retrieve(mKey);
    }

    public static final class zza {
        public final Map<String, String> values = new HashMap<>();

        public Double a(String key, Double defaultValue) {
            String value = values.get(key);
            try {
                return value == null ? defaultValue : Double.valueOf(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }
}
