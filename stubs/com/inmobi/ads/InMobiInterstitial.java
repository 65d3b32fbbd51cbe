// Stand-in for the InMobi SDK (com.inmobi): an interstitial; shown, it is displayed and then dismissed at once.
package com.inmobi.ads;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class InMobiInterstitial {
    private final InterstitialAdListener2 listener;
    private boolean ready;

    public InMobiInterstitial(Activity activity, long placementId, InterstitialAdListener2 listener) {
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) {
    }

    public void load() {
        InMobiAdRequestStatus.answer(status -> {
            ready = status == null;
            if (ready) listener.onAdLoadSucceeded(this);
            else listener.onAdLoadFailed(this, status);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Opens no screen in this stub, unlike InMobi, which shows the ad full-screen; the displayed
     * and dismissed callbacks fire at once.
     */
    public void show() {
        ready = false;
        listener.onAdDisplayed(this);
        listener.onAdRewardActionCompleted(this, Collections.<Object, Object>singletonMap("coins", 1));
        listener.onAdDismissed(this);
    }

    public interface InterstitialAdListener2 {
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onUserLeftApplication(InMobiInterstitial ad);
    }
}
