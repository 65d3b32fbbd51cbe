// Stand-in for the Tapjoy SDK (com.tapjoy, not served by any registry): connects with the SDK key and hands
// out placements; events reach the listeners on the main looper.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    /** Set by a test: connecting works, but every content request fails with this message. */
    public static String failure;
    static boolean connected;
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static void setActivity(Activity activity) {
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Always succeeds and ignores the key here; the Tapjoy SDK can report connect failure.
     */
    public static void connect(Context context, String sdkKey, Hashtable<String, ?> options, final TJConnectListener listener) {
        handler.post(new Runnable() {
            public void run() {
                connected = true;
                listener.onConnectSuccess();
            }
        });
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityStart(Activity activity) {
    }
}
