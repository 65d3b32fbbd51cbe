// Stand-in for the AppLovin SDK (com.applovin): how a postback went.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
    void onPostbackSuccess(String postbackUrl);

    void onPostbackFailure(String postbackUrl, int errorCode);
}
