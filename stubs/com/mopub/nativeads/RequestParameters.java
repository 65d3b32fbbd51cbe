// Stand-in for the MoPub SDK's native request parameters (targeting and wanted assets).
package com.mopub.nativeads;

import android.location.Location;

import java.util.EnumSet;

public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE, STAR_RATING
    }

    /**
     * These values are public fields here; MoPub's RequestParameters keeps them private behind
     * getters such as getKeywords() and getLocation().
     */
    public final Location location;
    public final String keywords;
    public final EnumSet<NativeAdAsset> desiredAssets;

    private RequestParameters(Builder builder) {
        location = builder.location;
        keywords = builder.keywords;
        desiredAssets = builder.desiredAssets;
    }

    public static class Builder {
        private Location location;
        private String keywords;
        private EnumSet<NativeAdAsset> desiredAssets;

        public Builder location(Location location) {
            this.location = location;
            return this;
        }

        public Builder keywords(String keywords) {
            this.keywords = keywords;
            return this;
        }

        public Builder desiredAssets(EnumSet<NativeAdAsset> desiredAssets) {
            this.desiredAssets = desiredAssets;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
