// Stand-in for the AppLovin SDK (com.applovin.adview): why an ad view could not show its ad.
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
