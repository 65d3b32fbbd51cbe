// Stand-in for the mobile-ads SDK (com.google.android.gms.ads): an ad request and its targeting.
package com.google.android.gms.ads;

import android.location.Location;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;
    /**
     * Public fields expose the targeting for inspection; the SDK's AdRequest offers it only
     * through getters.
     */
    public final Location location;
    public final Date birthday;
    public final int gender;
    public final boolean designedForFamilies;
    public final boolean childDirected;
    public final Set<String> keywords;

    AdRequest(Builder builder) {
        location = builder.location;
        birthday = builder.birthday;
        gender = builder.gender;
        designedForFamilies = builder.designedForFamilies;
        childDirected = builder.childDirected;
        keywords = builder.keywords;
    }

    public static class Builder {
        Location location;
        Date birthday;
        int gender;
        boolean designedForFamilies;
        boolean childDirected;
        final Set<String> keywords = new LinkedHashSet<>();

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setIsDesignedForFamilies(boolean designedForFamilies) {
            this.designedForFamilies = designedForFamilies;
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
