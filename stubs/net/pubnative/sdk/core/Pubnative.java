// Stand-in for the Pubnative SDK's global settings: COPPA mode and the user's targeting, sent
// with every later request.
package net.pubnative.sdk.core;

import net.pubnative.sdk.core.request.PNAdTargetingModel;

public class Pubnative {
    private static boolean coppaMode;
    private static PNAdTargetingModel targeting;

    public static void setCoppaMode(boolean coppaMode) {
        Pubnative.coppaMode = coppaMode;
    }

    public static void setTargeting(PNAdTargetingModel targeting) {
        Pubnative.targeting = targeting;
    }
}
