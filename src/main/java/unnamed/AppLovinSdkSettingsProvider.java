package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkSettings;

/**
 * The settings the SDK starts AppLovin with.
 */
public class AppLovinSdkSettingsProvider {

    /** AppLovin's own defaults. */
    public static class DefaultSettings extends AppLovinSdkSettings {
        /**
         * Sets nothing, leaving every AppLovin default in place; context is not read.
         */
        public DefaultSettings(Context context) {
        }
    }
}
