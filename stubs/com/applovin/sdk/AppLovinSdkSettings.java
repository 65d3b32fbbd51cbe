// Stand-in for the AppLovin SDK (com.applovin): the SDK's settings.
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
