/*
 * The two values TargetingParams can hold for a user's gender.
 */
package com.nordenor.android.sdk.type;

public enum Gender {
    MALE,
    FEMALE
}
