// Stand-in for the Smaato SDK (com.smaato.soma, not served by any registry): the targeting an ad request carries.
package com.smaato.soma.internal.requests.settings;

public class UserSettings {
    public enum Gender { MALE, FEMALE }

    /**
     * The targeting is dropped here, unlike Smaato's.
     */
    public void setAge(int age) {
    }

    public void setUserGender(Gender gender) {
    }

    public void setCity(String city) {
    }

    public void setRegion(String region) {
    }

    public void setCOPPA(boolean coppa) {
    }

    public void setLatitude(double latitude) {
    }

    public void setLongitude(double longitude) {
    }

    public void setKeywordList(String keywords) {
    }

    public void setSearchQuery(String searchQuery) {
    }
}
