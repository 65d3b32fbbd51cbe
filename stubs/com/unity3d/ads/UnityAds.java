// Stand-in for the Unity Ads SDK (com.unity3d.ads, not served by any registry): initialising makes every
// placement of the game ready, showing plays the ad to its end (or to the finish a test set); events reach
// the listener on the main looper.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /** Set by a test: initialising fails with this message and no placement gets ready. */
    public static String failure;
    /** Set by a test: how a shown ad finishes. */
    public static FinishState finish = FinishState.COMPLETED;
    static IUnityAdsListener listener;
    static boolean initialized;
    static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ignores the placement id here; Unity Ads answers per placement.
     */
    public static boolean isReady(String placementId) {
        return initialized && failure == null;
    }

    public static void setListener(IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        handler.post(new Runnable() {
            public void run() {
                if (failure != null) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, failure);
                } else {
                    initialized = true;
                    // Passes a null id here; Unity Ads names each ready placement.
                    listener.onUnityAdsReady(null);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId) {
        handler.post(new Runnable() {
            public void run() {
                if (!isReady(placementId)) {
                    listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "not ready");
                    return;
                }
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, finish);
            }
        });
    }
}
