package com.nordenor.android.sdk.type;

import android.location.Location;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * What the app tells the networks about its user; unset values stay 0, null or empty.
 */
public class TargetingParams {
    private int age;
    private int minAge;
    private int maxAge;
    private int birthYear;
    private long birthday;
    private Gender gender;
    private Location location;
    private String language;
    private String region;
    private String city;
    private Set<String> categories;
    private Set<String> keywords;
    private Set<String> searchQueries;
    private boolean forChildren;
    /**
     * Starts empty and is never null, unlike categories, keywords and searchQueries, which start
     * null.
     */
    private final Set<String> interests = new HashSet<>();
    private boolean forFamily;

    public int getAge() {
        return age;
    }

    public int getMinAge() {
        return minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public int getBirthYear() {
        return birthYear;
    }

    /** Birthday in milliseconds since the epoch, 0 when unknown. */
    public long getBirthday() {
        return birthday;
    }

    public Date getBirthdayDate() {
        // Any value of 0 or less reads as unknown and gives null.
        return birthday > 0 ? new Date(birthday) : null;
    }

    public Gender getGender() {
        return gender;
    }

    public Location getLocation() {
        return location;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public Set<String> getCategories() {
        return categories;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Set<String> getSearchQueries() {
        return searchQueries;
    }

    /**
     * Returns the set itself, so changes the caller makes show here.
     */
    public Set<String> getInterests() {
        return interests;
    }

    /** Whether the app is directed at children (COPPA). */
    public boolean isForChildren() {
        return forChildren;
    }

    /** Whether the app is designed for families. */
    public boolean isForFamily() {
        return forFamily;
    }
}
