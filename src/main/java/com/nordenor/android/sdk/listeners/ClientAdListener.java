package com.nordenor.android.sdk.listeners;

import com.nordenor.android.sdk.view.AbstractAdClientView;

/**
 * What the app hears of a banner or interstitial.
 */
public interface ClientAdListener {
    /**
     * Each call names the view the event concerns, so one listener can serve several views.
     */
    void onReceivedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view);

    void onLoadingAd(AbstractAdClientView view, String adServerUrl);

    void onClickedAd(AbstractAdClientView view);

    void onClosedAd(AbstractAdClientView view);

    /** The user earned a rewarded ad's reward. */
    default void onRewardedAd(AbstractAdClientView view) {
    }
}
