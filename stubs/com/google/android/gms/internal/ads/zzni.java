// Stands in for the mobile-ads SDK's flag store (zzni): flags keep their defaults until a context
// gives it the flag preferences.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.DeferredConversionTask;

public class zzni {
    private SharedPreferences prefs;

    public static SharedPreferences a(zzni store) {
        return store.prefs;
    }

    public void a(Context context) {
        prefs = context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(zzna<T> flag) {
        return prefs == null ? flag.defaultValue : (T) new DeferredConversionTask(this, flag).call();
    }
}
