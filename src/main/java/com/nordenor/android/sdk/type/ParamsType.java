package com.nordenor.android.sdk.type;

/**
 * Keys of an ad's configuration map.
 */
public enum ParamsType {
    AD_PLACEMENT_KEY,
    ADTYPE,
    AD_SERVER_URL,
    VIEW_BACKGROUND,
    TEXT_ALIGN,
    REFRESH_INTERVAL,
    CUSTOM,
    TITLE_BACKGROUND_RES_ID;

    /** The name under which the value travels in an intent or a request. */
    public String getUrlField() {
        // The lower-cased enum name, e.g. AD_PLACEMENT_KEY travels as "ad_placement_key".
        return name().toLowerCase();
    }
}
