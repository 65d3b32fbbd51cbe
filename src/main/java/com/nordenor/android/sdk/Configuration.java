package com.nordenor.android.sdk;

/**
 * The SDK's global settings: debug mode, and which test ads it serves in debug mode and how often.
 */
public class Configuration {
    public static boolean testAdsVideos;
    public static boolean testAdsImages;
    /** Share of requests, from 0 to 1, answered with a test ad while debug is on. */
    public static double testAdsPercent;
    /** Whether a swipe over an HTML ad is kept from counting as its click. */
    public static boolean skipSwipeClicks;
    /**
     * Volatile, so a change made on one thread is seen at once by readers on any other thread.
     */
    private static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        Configuration.debug = debug;
    }
}
