// Stand-in for the Flurry SDK (com.flurry.android): the agent's session events.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
