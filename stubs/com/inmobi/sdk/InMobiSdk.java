// Stand-in for the InMobi SDK (com.inmobi): the SDK's set-up and the user's targeting.
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;

public class InMobiSdk {
    public enum LogLevel { NONE, DEBUG }

    public enum Gender { MALE, FEMALE }

    static String accountId;
    static LogLevel logLevel = LogLevel.NONE;
    static Location location;
    static int age;
    static int yearOfBirth;
    static Gender gender;
    static String interests;
    static String language;

    public static void init(Context context, String accountId) {
        InMobiSdk.accountId = accountId;
    }

    /** Whether init was given an account id. */
    public static boolean isInitialized() {
        return accountId != null && !accountId.isEmpty();
    }

    /**
     * Returns fixed text in this stub, unlike InMobi, which returns its SDK version.
     */
    public static String getVersion() {
        return "stand-in";
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static void setLocation(Location value) {
        location = value;
    }

    public static void setAge(int value) {
        age = value;
    }

    public static void setYearOfBirth(int value) {
        yearOfBirth = value;
    }

    public static void setGender(Gender value) {
        gender = value;
    }

    public static void setInterests(String value) {
        interests = value;
    }

    public static void setLanguage(String value) {
        language = value;
    }
}
