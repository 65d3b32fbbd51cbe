package com.nordenor.android.sdk.view;

/**
 * A network listener's events that carry a detail: whether the ad loaded, why it failed.
 */
public interface AdViewListener extends AdClientListener {
    /**
     * Only a successful load counts; a failure carries its reason separately.
     */
    void onLoadedAd(AbstractAdClientView view, boolean success);

    void onFailedToReceiveAd(AbstractAdClientView view, String reason);
}
