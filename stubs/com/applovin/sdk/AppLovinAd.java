// Stand-in for the AppLovin SDK (com.applovin): a banner ad.
package com.applovin.sdk;

public interface AppLovinAd {
    AppLovinAdSize getSize();
}
