// Stand-in for the Yandex Mobile Ads SDK (com.yandex.mobile.ads): an ad request and its targeting.
package com.yandex.mobile.ads;

import android.location.Location;

import java.util.List;

public class AdRequest {
    /** Set by a test: every load then fails with this description. */
    public static volatile String failure;

    public final Location location;
    public final String contextQuery;
    public final List<String> contextTags;

    AdRequest(Builder builder) {
        location = builder.location;
        contextQuery = builder.contextQuery;
        contextTags = builder.contextTags;
    }

    public static class Builder {
        Location location;
        String contextQuery;
        List<String> contextTags;

        public Builder withLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder withContextQuery(String contextQuery) {
            this.contextQuery = contextQuery;
            return this;
        }

        public Builder withContextTags(List<String> contextTags) {
            this.contextTags = contextTags;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
