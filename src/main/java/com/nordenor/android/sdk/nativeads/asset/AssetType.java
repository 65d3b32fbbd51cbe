package com.nordenor.android.sdk.nativeads.asset;

/**
 * The parts of a native ad.
 */
public enum AssetType {
    /**
     * The parts an ad can deliver. There is no media entry, unlike the binder's MEDIA_VIEW.
     */
    TITLE_TEXT,
    SUBTITLE_TEXT,
    DESCRIPTION_TEXT,
    CALL_TO_ACTION_TEXT,
    SPONSORED_TEXT,
    AGE_TEXT,
    WARNING_TEXT,
    RATING,
    ICON_IMAGE,
    MAIN_IMAGE,
    PRIVACY_ICON_IMAGE
}
