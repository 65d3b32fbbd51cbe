// Stand-in for the AppLovin SDK (com.applovin): an ad's format.
package com.applovin.sdk;

public enum AppLovinAdSize {
    BANNER
}
