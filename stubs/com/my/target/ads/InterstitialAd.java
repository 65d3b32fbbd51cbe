// Stand-in for myTarget's interstitial: it loads on the main looper (no ad while a test has set
// noAd); showing a loaded ad displays it once on its full-screen screen.
package com.my.target.ads;

import standin.FullScreenActivity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.my.target.common.CustomParams;

public class InterstitialAd {
    /** Set by a test: no ad is filled. */
    public static boolean noAd;

    public interface InterstitialAdListener {
        void onLoad(InterstitialAd ad);

        void onNoAd(String reason, InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);

        void onDismiss(InterstitialAd ad);

        void onVideoCompleted(InterstitialAd ad);
    }

    private final CustomParams customParams = new CustomParams();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private final Context context;
    private boolean loaded;

    /**
     * The slotId is ignored here, unlike myTarget, where it picks the ad unit that is requested.
     */
    public InterstitialAd(int slotId, Context context) {
        this.context = context;
    }

    public CustomParams getCustomParams() {
        return customParams;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            loaded = !noAd;
            if (loaded) {
                listener.onLoad(this);
            } else {
                listener.onNoAd("No ad", this);
            }
        });
    }

    public void show() {
        if (listener != null && loaded) {
            loaded = false;
            InterstitialAdListener shown = listener;
            FullScreenActivity.show(context, "myTarget interstitial", () -> shown.onClick(this), () -> shown.onDismiss(this));
            main.post(() -> shown.onDisplay(this));
        }
    }

    public void destroy() {
        listener = null;
    }
}
