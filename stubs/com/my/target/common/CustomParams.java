// Stand-in for myTarget's custom request parameters (the user's age, gender and language).
package com.my.target.common;

public class CustomParams {
    private int age;
    private int gender;
    private String lang;

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
