package com.nordenor.android.sdk.view;

/**
 * What a network's listener tells the SDK of an ad view.
 */
public interface AdClientListener {
    /**
     * Called by a network listener when the ad is loaded and shown.
     */
    void onReceivedAd(AbstractAdClientView view);

    void onFailedToReceiveAd(AbstractAdClientView view);

    void onClickedAd(AbstractAdClientView view);

    void onClosedAd(AbstractAdClientView view);
}
