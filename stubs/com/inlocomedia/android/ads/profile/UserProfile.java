// Stand-in for the In Loco Media ads SDK (com.inlocomedia.android.ads): the user's targeting profile.
package com.inlocomedia.android.ads.profile;

import java.util.Date;

public class UserProfile {
    public enum Gender { MALE, FEMALE }

    Gender gender;
    Date birthdate;
    int minAge;
    int maxAge;

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setAgeRange(int minAge, int maxAge) {
        this.minAge = minAge;
        this.maxAge = maxAge;
    }
}
