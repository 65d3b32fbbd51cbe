// Stand-in for the AppLovin SDK (com.applovin): how an ad request went.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
