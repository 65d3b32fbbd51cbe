// Stand-in for the StartApp SDK's interstitial: it loads on the main looper (no ad while a test
// has set noFill); showing a loaded ad displays it once on its full-screen screen.
package com.startapp.android.publish.adsCommon;

import standin.FullScreenActivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;
    static boolean splashDisabled;
    static boolean autoInterstitialDisabled;

    public enum AdMode {
        FULLPAGE
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private boolean loaded;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void disableAutoInterstitial() {
        autoInterstitialDisabled = true;
    }

    public boolean loadAd(AdMode mode, AdEventListener listener) {
        main.post(() -> {
            loaded = !noFill;
            if (loaded) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
        return true;
    }

    public boolean showAd(AdDisplayListener listener) {
        boolean shown = loaded;
        loaded = false;
        if (shown) {
            FullScreenActivity.show(context, "StartApp interstitial", () -> listener.adClicked(this), () -> listener.adHidden(this));
        }
        main.post(() -> {
            if (shown) {
                listener.adDisplayed(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return shown;
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
