package com.nordenor.android.sdk.view;

import com.nordenor.android.sdk.util.AdClientLog;

import unnamed.AdNetwork;
import unnamed.ImpressionSynchronizer;

/**
 * The base of every network's listener: turns the network's events into the ad view's events,
 * its beacons and the app's listener calls.
 */
public abstract class AbstractAdListener implements AdViewListener {
    public final AdNetwork adNetwork;

    public AbstractAdListener(AdNetwork adNetwork) {
        this.adNetwork = adNetwork;
    }

    /** The ad is ready to show; an unsuccessful load is reported by onFailedToReceiveAd. */
    public void onLoadedAd(AbstractAdClientView view, boolean success) {
        if (success) {
            view.onAdLoaded();
        }
    }

    /** The ad is shown: it is loaded, and its impression is counted. */
    public void onReceivedAd(AbstractAdClientView view) {
        // The impression is counted on every call, while the app is told only once per load.
        view.onAdLoaded();
        onImpression(view);
    }

    public void onReceivedAd(AbstractAdClientView view, boolean success) {
        if (success) {
            view.onAdLoaded();
        } else {
            onFailedToReceiveAd(view);
        }
    }

    public void onImpression(AbstractAdClientView view) {
        ImpressionSynchronizer.synchronizeImpressions(view);
    }

    public void onFailedToReceiveAd(AbstractAdClientView view) {
        // The reason carries the network's string form.
        onFailedToReceiveAd(view, adNetwork + ": no ad");
    }

    public void onFailedToReceiveAd(AbstractAdClientView view, String reason) {
        view.onAdFailed(reason);
    }

    public void onClickedAd(AbstractAdClientView view) {
        // Clicks are synchronized only; this does not call the app's onClickedAd.
        ImpressionSynchronizer.synchronizeClicks(view);
    }

    public void onClosedAd(AbstractAdClientView view) {
        view.onAdClosed();
    }

    public void onRewardedAd(AbstractAdClientView view) {
        AdClientLog.d("AdClientSDK", adNetwork + ": reward earned");
        // Rewards go straight to the app's listeners.
        view.getClientAdListener().onRewardedAd(view);
    }
}
