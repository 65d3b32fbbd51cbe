/*
 * Config value of type Double. The normal lookup passes mKey and the default to
 * GservicesValue.zzch().a. The direct boot path parses a string cached in a SharedPreferences
 * file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.config.GservicesValue;

public final class DoubleGservicesValue extends GservicesValue {
  public DoubleGservicesValue(String key, Double defaultValue) {
    super(key, defaultValue);
  }

  @Override
  public final Object retrieve(String key) {
    // The key argument is ignored; the lookup uses only mKey and the default.
    return GservicesValue.zzch().a(this.mKey, (Double) this.mDefaultValue);
  }

  @Override
  public final Object retrieveFromDirectBootCache(Context context, String key, Object defaultValue) { return readCachedDouble(context,key, (Double) defaultValue); }

  /**
   * Returns the default when the key is missing or its string does not parse, so "abc" yields the
   * default and "2.5" yields 2.5.
   */
  public static Double readCachedDouble(Context context, String key, Double defaultValue) {
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences prefs = context.getSharedPreferences("gservices-direboot-cache", 0);
    String encodedValue = prefs.getString(key, null);
    if (encodedValue != null) {
      try {
        return Double.parseDouble(encodedValue);
      } catch (NumberFormatException e) {
        return defaultValue;
      }
    } else {
      return defaultValue;
    }
  }
}
