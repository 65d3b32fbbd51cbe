/*
 * Reads and writes strings in the private "app_prefs" file. Each getInstance call makes a new
 * manager, but all of them share that one file, so instances see each other's writes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored strings (cached catalog answers and the times they were fetched).
 */
public class PrefsManager {
    private final SharedPreferences preferences;

    private PrefsManager(Context context) {
        // The application context keeps the manager from holding on to an activity.
        preferences = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance(Context context) {
        return new PrefsManager(context);
    }

    public String getString(String key) {
        // A missing key gives "", never null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // commit() writes synchronously before returning, so a read right after sees the value.
        preferences.edit().putString(key, value).commit();
    }
}
