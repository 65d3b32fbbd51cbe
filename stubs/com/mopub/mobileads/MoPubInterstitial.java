// Stand-in for the MoPub SDK's interstitial: it loads on the main looper (NO_FILL while a test
// has set noFill); showing a loaded ad displays it once on its full-screen screen.
package com.mopub.mobileads;

import standin.FullScreenActivity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {
    /** Set by a test: no ad is filled. */
    public static boolean noFill;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private final Activity activity;
    private boolean ready;

    /**
     * The ad unit id is ignored here; MoPub requests ads for it.
     */
    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            // Only the noFill switch decides the fill here, where MoPub's server decides it.
            ready = !noFill;
            if (ready) {
                listener.onInterstitialLoaded(this);
            } else {
                listener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean show() {
        boolean shown = ready;
        ready = false;
        if (shown && listener != null) {
            InterstitialAdListener showing = listener;
            FullScreenActivity.show(activity, "MoPub interstitial", () -> showing.onInterstitialClicked(this),
                    () -> showing.onInterstitialDismissed(this));
            main.post(() -> showing.onInterstitialShown(this));
        }
        return shown;
    }

    public void destroy() {
        listener = null;
    }
}
