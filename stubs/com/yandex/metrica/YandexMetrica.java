// Stand-in for the Yandex Metrica SDK (com.yandex.metrica): activation only records the key.
package com.yandex.metrica;

import android.content.Context;

public class YandexMetrica {
    public static volatile String apiKey;

    /**
     * Only records the key here; the real SDK starts reporting.
     */
    public static void activate(Context context, String key) {
        apiKey = key;
    }
}
