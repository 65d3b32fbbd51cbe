// Stand-in for the Ogury / Presage SDK (io.presage, not served by any registry): the SDK, started with the
// app's API key before its ads load.
package io.presage;

import android.content.Context;

public class Presage {
    static final Presage instance = new Presage();
    /** Set by a test: no interstitial is available. */
    public static boolean failure;
    public boolean started;

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
    }

    public void start(String apiKey) {
        started = true;
    }
}
