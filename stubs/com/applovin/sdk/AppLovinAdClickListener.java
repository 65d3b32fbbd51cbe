// Stand-in for the AppLovin SDK (com.applovin): an ad's click.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
